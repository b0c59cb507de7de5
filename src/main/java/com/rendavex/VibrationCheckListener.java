/*
 * Saves the vibration switch under "vibration" and updates AppState.vibrationEnabled, which
 * vibrate checks on every call, so the change applies at once.
 */
package com.rendavex;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

class VibrationCheckListener implements CompoundButton.OnCheckedChangeListener
{
   final OptionsActivity activity;

   VibrationCheckListener( OptionsActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
   {
      PreferenceManager.getDefaultSharedPreferences( activity ).edit().putBoolean( "vibration", isChecked ).commit();
      AppState.vibrationEnabled = isChecked;
   }
}
