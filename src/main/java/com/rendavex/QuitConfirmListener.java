/*
 * Positive button of the exit confirmation; it finishes the game activity, discarding the
 * unfinished game, and then dismisses the dialog.
 */
package com.rendavex;

import android.view.View;

import com.hs.dialog.ConfirmDialog;

class QuitConfirmListener implements View.OnClickListener
{
   final ConfirmDialog dialog;
   final GameActivity activity;

   QuitConfirmListener( GameActivity activity, ConfirmDialog dialog )
   {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick( View v )
   {
      activity.finish();
      dialog.dismiss();
   }
}
