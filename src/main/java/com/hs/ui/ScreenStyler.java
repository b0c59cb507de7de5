/*
 * Makes an activity's window full screen; HSActivity calls it before setting its layout.
 */
package com.hs.ui;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenStyler
{
   /**
    * Makes the screen full screen. Window flags take effect only before setContentView.
    */
   public static void apply( Activity activity )
   {
      // The mask equals the flag, so only the full-screen bit changes.
      activity.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN );
   }
}
