/*
 * Shows either the settings or the help page, chosen by the "help" extra. Each settings checkbox
 * starts from the current static flag and saves changes through its own listener. Both layouts
 * need a view with id up, which acts as back.
 */
package com.rendavex;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hs.ui.ScreenStyler;
import com.hs.ui.WindowSetup;
import com.rendavex.gameui.GraphicView;

public class OptionsActivity extends Activity
{
   private boolean helpMode;

   private void showOptions()
   {
      setContentView( R.layout.options );

      CheckBox cb = ( CheckBox ) findViewById( R.id.cb_colors );
      // The checked state is set before the listener is attached, so loading the value does not
      // trigger a save.
      cb.setChecked( GraphicView.colorNumbers );
      cb.setOnCheckedChangeListener( new ColorsCheckListener( this ) );

      cb = ( CheckBox ) findViewById( R.id.cb_hints );
      cb.setChecked( GraphicView.showHints );
      cb.setOnCheckedChangeListener( new HintsCheckListener( this ) );

      cb = ( CheckBox ) findViewById( R.id.cb_vib );
      cb.setChecked( AppState.vibrationEnabled );
      cb.setOnCheckedChangeListener( new VibrationCheckListener( this ) );
   }

   private void showHelp()
   {
      setContentView( R.layout.help );

      TextView tv = ( TextView ) findViewById( R.id.help );
      // LinkMovementMethod makes links in the help text clickable.
      tv.setMovementMethod( LinkMovementMethod.getInstance() );
   }

   @Override
   public void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      // Must come before setContentView, which showHelp or showOptions calls next.
      this.requestWindowFeature( Window.FEATURE_NO_TITLE );
      ScreenStyler.apply( this );

      helpMode = getIntent().getBooleanExtra( "help", false );

      if ( helpMode )
      {
         showHelp();
      }
      else
      {
         showOptions();
      }

      WindowSetup.apply( this );

      // Runs after either layout is set, so findViewById fails unless the chosen layout has this
      // id.
      findViewById( R.id.up ).setOnClickListener( new BackClickListener( this ) );
   }
}
