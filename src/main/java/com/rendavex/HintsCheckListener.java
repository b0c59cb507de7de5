/*
 * Saves the hints switch under the "hints" key and sets the static flag the board view reads. The
 * board changes at once, and AppState.initDisplay restores the choice on the next start.
 */
package com.rendavex;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.rendavex.gameui.GraphicView;

class HintsCheckListener implements CompoundButton.OnCheckedChangeListener
{
   final OptionsActivity activity;

   HintsCheckListener( OptionsActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
   {
      PreferenceManager.getDefaultSharedPreferences( activity ).edit().putBoolean( "hints", isChecked ).commit();
      GraphicView.showHints = isChecked;
   }
}
