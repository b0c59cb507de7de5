/*
 * Positive button of the restart confirmation; it resets the game through the parent listener's
 * activity and then closes the dialog.
 */
package com.rendavex;

import android.view.View;

import com.hs.dialog.ConfirmDialog;

class RestartConfirmListener implements View.OnClickListener
{
   final ConfirmDialog dialog;
   final RestartClickListener parent;

   RestartConfirmListener( RestartClickListener parent, ConfirmDialog dialog )
   {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public void onClick( View v )
   {
      parent.activity.resetGame();
      dialog.dismiss();
   }
}
