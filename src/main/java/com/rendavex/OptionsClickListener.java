/*
 * Opens the options activity without the "help" extra, so it shows the settings layout by default.
 */
package com.rendavex;

import android.content.Intent;
import android.view.View;

class OptionsClickListener implements View.OnClickListener
{
   final MainActivity activity;

   OptionsClickListener( MainActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      Intent intent = new Intent( activity, OptionsActivity.class );
      activity.startActivity( intent );
   }
}
