package com.rendavex;

import android.content.Intent;
import android.view.View;

import com.hs.HSActivity;
import com.rendavex.engine.MoveRules;

/**
 * Opens the highscore screen from a game and passes the current move mode under "rule", the same
 * key GameActivity reads to choose its mode.
 */
class HighscoresClickListener implements View.OnClickListener
{
   final GameActivity activity;

   HighscoresClickListener( GameActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      Intent intent = new Intent( activity, HSActivity.class );
      intent.putExtra( "rule", MoveRules.getMode() );
      activity.startActivity( intent );
   }
}
