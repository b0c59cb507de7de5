/*
 * Shows the highscore screen for one rule and starts the background fetch that fills its list. The
 * window flag and full-screen flag are set before the layout. Views are styled after it, and the
 * task starts last, once the list it fills exists.
 */
package com.hs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.hs.ui.ScreenStyler;
import com.hs.ui.WindowSetup;
import com.rendavex.R;

/**
 * Lists the server's entries for the rule in the "rule" extra (0 when absent), best first.
 */
public class HSActivity extends Activity
{
   @Override
   protected void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      // Window features must be requested before setContentView adds content, or Android throws.
      requestWindowFeature( Window.FEATURE_NO_TITLE );
      ScreenStyler.apply( this );

      setContentView( R.layout.hs );

      // Runs after setContentView because it walks the views the layout has just created.
      WindowSetup.apply( this );

      int rule = getIntent().getIntExtra( "rule", 0 );
      ( ( TextView ) findViewById( R.id.hs_title ) ).setText( rule == 0 ? R.string.standard_rules : R.string.knight_rules );
      // The task reads hs_list from this activity, so setContentView must already have run.
      new ListTask( this ).execute( rule );
   }
}
