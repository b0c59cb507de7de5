/*
 * Opens the options activity with the "help" extra set to true, which makes it show the help
 * layout instead of the settings.
 */
package com.rendavex;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener
{
   final MainActivity activity;

   HelpClickListener( MainActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      Intent intent = new Intent( activity, OptionsActivity.class );
      intent.putExtra( "help", true );
      activity.startActivity( intent );
   }
}
