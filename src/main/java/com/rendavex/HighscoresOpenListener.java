/*
 * Opens the highscore screen from the main menu with no extras, unlike the in-game button, which
 * passes the current rule.
 */
package com.rendavex;

import android.content.Intent;
import android.view.View;

import com.hs.HSActivity;

class HighscoresOpenListener implements View.OnClickListener
{
   final MainActivity activity;

   HighscoresOpenListener( MainActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      Intent intent = new Intent( activity, HSActivity.class );
      activity.startActivity( intent );
   }
}
