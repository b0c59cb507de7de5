/*
 * Makes an on-screen button behave like the system back key on the options or help screen.
 */
package com.rendavex;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
   final OptionsActivity activity;

   BackClickListener( OptionsActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      activity.onBackPressed();
   }
}
