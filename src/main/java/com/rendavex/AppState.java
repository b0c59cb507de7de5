/*
 * Holds process-wide UI state in static fields. initDisplay derives sizes from the screen width
 * and density and loads the three saved switches, and other classes read these fields directly.
 * Every field stays zero or false until initDisplay runs, and vibrate does nothing until
 * initDisplay has stored the Vibrator.
 */
package com.rendavex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.rendavex.gameui.GraphicView;

public class AppState extends Application
{
   public static int screenWidth;
   public static int screenHeight;
   public static float padding;
   public static float cellWidth;
   public static float boardTop;
   public static float textSize;
   public static boolean vibrationEnabled;
   public static float density;
   public static int hintMargin;
   public static final int shadowColor = Color.argb( 50, 0, 0, 0 );

   /**
    * True only for builds whose type is exactly "debug".
    */
   public static boolean debugMode = BuildConfig.BUILD_TYPE.equals( "debug" );

   public static void vibrate( long millis )
   {
      // Does nothing when the user has turned vibration off or initDisplay has not yet run.
      if ( vibrationEnabled && vibrator != null )
      {
         vibrator.vibrate( millis );
      }
   }

   public static void initDisplay( Activity activity )
   {
      density = activity.getResources().getDisplayMetrics().density;

      screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
      screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();

      // With density 2 and width 1080: padding 16, boardTop 60, cellWidth (1080 - 32) / 10 =
      // 104.8, textSize 44, hintMargin 30.
      padding = 8 * density;
      boardTop = 30 * density;
      // Ten cells fill the width left after padding on both sides.
      cellWidth = ( screenWidth - 2 * padding ) / 10;
      textSize = 22 * density;

      hintMargin = ( int ) ( 15 * density );

      // Each switch defaults to true when it was never saved; the options check listeners write
      // these same keys.
      GraphicView.colorNumbers = PreferenceManager.getDefaultSharedPreferences( activity ).getBoolean( "colors", true );
      GraphicView.showHints = PreferenceManager.getDefaultSharedPreferences( activity ).getBoolean( "hints", true );
      vibrationEnabled = PreferenceManager.getDefaultSharedPreferences( activity ).getBoolean( "vibration", true );

      vibrator = ( Vibrator ) activity.getSystemService( Context.VIBRATOR_SERVICE );
   }

   private static Vibrator vibrator;

   @Override
   public void onCreate()
   {
      super.onCreate();
   }
}
