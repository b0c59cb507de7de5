/*
 * Restarts the game. A finished game is reset at once; an unfinished one first asks for
 * confirmation, and the dialog's buttons reach the activity through this listener.
 */
package com.rendavex;

import android.view.View;

import com.hs.dialog.ConfirmDialog;

class RestartClickListener implements View.OnClickListener
{
   final GameActivity activity;

   RestartClickListener( GameActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      if ( !activity.game.isOver() )
      {
         ConfirmDialog dialog = ConfirmDialog.create( activity.getFragmentManager() );
         dialog.setMessage( R.string.restart_game );
         // The confirm listener later calls resetGame through parent.activity.
         dialog.setPositiveListener( new RestartConfirmListener( this, dialog ) );
         dialog.setNegativeListener( new RestartCancelListener( this, dialog ) );
      }
      else
      {
         activity.resetGame();
      }
   }
}
