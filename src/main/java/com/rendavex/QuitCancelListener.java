/*
 * Negative button of the exit confirmation; it only closes the dialog and leaves the game running
 * as before.
 */
package com.rendavex;

import android.view.View;

import com.hs.dialog.ConfirmDialog;

class QuitCancelListener implements View.OnClickListener
{
   final ConfirmDialog dialog;
   final GameActivity activity;

   QuitCancelListener( GameActivity activity, ConfirmDialog dialog )
   {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick( View v )
   {
      dialog.dismiss();
   }
}
