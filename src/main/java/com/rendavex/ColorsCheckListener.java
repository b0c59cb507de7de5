/*
 * Saves the colored-numbers switch under the "colors" key and updates the static flag the board
 * view reads, so the change applies without reloading preferences.
 */
package com.rendavex;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.rendavex.gameui.GraphicView;

class ColorsCheckListener implements CompoundButton.OnCheckedChangeListener
{
   final OptionsActivity activity;

   ColorsCheckListener( OptionsActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
   {
      // commit writes synchronously; AppState.initDisplay reads this key on the next start.
      PreferenceManager.getDefaultSharedPreferences( activity ).edit().putBoolean( "colors", isChecked ).commit();
      GraphicView.colorNumbers = isChecked;
   }
}
