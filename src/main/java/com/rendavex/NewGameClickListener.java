/*
 * On click, shows a new new-game dialog through the main menu's fragment manager; this listener
 * does nothing else.
 */
package com.rendavex;

import android.view.View;

import com.rendavex.gameui.NewGameDialog;

class NewGameClickListener implements View.OnClickListener
{
   final MainActivity activity;

   NewGameClickListener( MainActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      NewGameDialog dialog = new NewGameDialog();
      dialog.show( activity.getFragmentManager() );
   }
}
