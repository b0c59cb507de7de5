/*
 * Negative button of the restart confirmation; it only dismisses the dialog, so the current game
 * continues unchanged.
 */
package com.rendavex;

import android.view.View;

import com.hs.dialog.ConfirmDialog;

class RestartCancelListener implements View.OnClickListener
{
   final ConfirmDialog dialog;
   final RestartClickListener parent;

   RestartCancelListener( RestartClickListener parent, ConfirmDialog dialog )
   {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public void onClick( View v )
   {
      dialog.dismiss();
   }
}
