/*
 * Main menu. onCreate styles the window, computes the shared display values and saved switches,
 * loads the drawable, and attaches a listener to each menu button. Debug builds also show two test
 * buttons: one submits a fake score, the other sends a list request to the score service.
 */
package com.rendavex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.hs.ui.ScreenStyler;
import com.hs.ui.WindowSetup;
import com.rendavex.gameui.DroidDrawable;

public class MainActivity extends Activity
{
   @Override
   public void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );

      // requestWindowFeature must be called before setContentView, or Android throws.
      this.requestWindowFeature( Window.FEATURE_NO_TITLE );
      ScreenStyler.apply( this );

      setContentView( R.layout.main );

      // AppState fields stay zero until this call, so it runs before any button can open another
      // screen.
      AppState.initDisplay( this );

      WindowSetup.apply( this );

      DroidDrawable.load( this );

      findViewById( R.id.btn_new_game ).setOnClickListener( new NewGameClickListener( this ) );
      findViewById( R.id.btn_highscores ).setOnClickListener( new HighscoresOpenListener( this ) );
      findViewById( R.id.btn_options ).setOnClickListener( new OptionsClickListener( this ) );
      findViewById( R.id.btn_help ).setOnClickListener( new HelpClickListener( this ) );

      if ( AppState.debugMode )
      {
         findViewById( R.id.test ).setVisibility( View.VISIBLE );
         findViewById( R.id.test ).setOnClickListener( new DebugSubmitListener( this ) );

         ( ( Button ) findViewById( R.id.btn_new_game ) ).setText( "NEW GAME DEBUG" );

         findViewById( R.id.test2 ).setVisibility( View.VISIBLE );
         findViewById( R.id.test2 ).setOnClickListener( new SyncClickListener( this ) );
      }
   }
}
