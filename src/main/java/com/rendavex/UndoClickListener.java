/*
 * Undoes a move, shows a penalty toast only when undo returns true, and always redraws the board.
 */
package com.rendavex;

import android.view.View;
import android.widget.Toast;

class UndoClickListener implements View.OnClickListener
{
   final GameActivity activity;

   UndoClickListener( GameActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      if ( activity.game.undo() )
      {
         Toast.makeText( activity, "2 " + activity.getString( R.string.toast_penalty ), Toast.LENGTH_SHORT ).show();
      }

      activity.refreshBoard();
   }
}
