/*
 * Debug button handler that starts a new background list request on every tap.
 */
package com.rendavex;

import android.view.View;

class SyncClickListener implements View.OnClickListener
{
   final MainActivity activity;

   SyncClickListener( MainActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      new SyncTask( this ).execute();
   }
}
