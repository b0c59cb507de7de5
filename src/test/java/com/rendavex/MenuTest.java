/*
 * Robolectric tests that drive the main menu as a user would: build MainActivity, click a button,
 * start the screen that click asked for through Ui.next, then check views, stored preferences and
 * static flags. AppState.debugMode is a static flag shared by all tests, so one test can set it
 * and release puts it back after every test.
 */
package com.rendavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rendavex.gameui.GraphicView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
public class MenuTest
{
   @After
   public void release()
   {
      // Resets the flag to match the build type, so debugBuildShowsTheTestButtons forcing it to
      // true cannot leak into later tests.
      AppState.debugMode = BuildConfig.BUILD_TYPE.equals( "debug" );
   }

   @Test
   public void startShowsTheMenuOfTheBuild()
   {
      MainActivity menu = Ui.menu();
      // The expected label follows the flag's current value, so this test passes on both debug and
      // release builds.
      assertEquals( AppState.debugMode ? "NEW GAME DEBUG" : "New game", ( ( Button ) menu.findViewById( R.id.btn_new_game ) ).getText().toString() );
      assertTrue( Ui.shown( menu.findViewById( R.id.btn_highscores ) ) );
      assertTrue( Ui.shown( menu.findViewById( R.id.btn_options ) ) );
      assertTrue( Ui.shown( menu.findViewById( R.id.btn_help ) ) );
      // The test buttons' visibility must track the flag exactly: shown when true, hidden when
      // false.
      assertEquals( AppState.debugMode, Ui.shown( menu.findViewById( R.id.test ) ) );
      assertEquals( AppState.debugMode, Ui.shown( menu.findViewById( R.id.test2 ) ) );
   }

   @Test
   public void debugBuildShowsTheTestButtons()
   {
      // Set before Ui.menu so the activity is created with the flag already true.
      AppState.debugMode = true;
      MainActivity menu = Ui.menu();
      assertEquals( "NEW GAME DEBUG", ( ( Button ) menu.findViewById( R.id.btn_new_game ) ).getText().toString() );
      assertTrue( Ui.shown( menu.findViewById( R.id.test ) ) );
      assertTrue( Ui.shown( menu.findViewById( R.id.test2 ) ) );
   }

   @Test
   public void optionsStartFromStoredValuesAndStoreChanges()
   {
      MainActivity menu = Ui.menu();
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( menu );
      // commit writes before returning, so hints is stored as false before the menu the options
      // are opened from is built.
      prefs.edit().putBoolean( "hints", false ).commit();
      menu = Ui.menu();
      menu.findViewById( R.id.btn_options ).performClick();
      // Ui.next builds OptionsActivity from the intent the options click queued on the menu.
      OptionsActivity options = Ui.next( menu, OptionsActivity.class ).get();
      CheckBox colors = ( CheckBox ) options.findViewById( R.id.cb_colors );
      CheckBox hints = ( CheckBox ) options.findViewById( R.id.cb_hints );
      CheckBox vibration = ( CheckBox ) options.findViewById( R.id.cb_vib );
      // colors was never written here, so it being checked means an unset colors value shows as
      // checked.
      assertTrue( colors.isChecked() );
      assertFalse( hints.isChecked() );

      // Each click flips one box: colors true to false, hints false to true, vibration to false,
      // which the asserts below check.
      colors.performClick();
      hints.performClick();
      vibration.performClick();
      // Each default is the opposite of the expected value, so a click that stores nothing fails
      // the assertion instead of passing on the default.
      assertFalse( prefs.getBoolean( "colors", true ) );
      assertTrue( prefs.getBoolean( "hints", false ) );
      assertFalse( prefs.getBoolean( "vibration", true ) );
      // The clicks must also update the static flags read by GraphicView and AppState, not only
      // the stored preferences.
      assertFalse( GraphicView.colorNumbers );
      assertTrue( GraphicView.showHints );
      assertFalse( AppState.vibrationEnabled );

      options.findViewById( R.id.up ).performClick();
      assertTrue( options.isFinishing() );
   }

   @Test
   public void helpShowsTheTextWithAWorkingLink()
   {
      MainActivity menu = Ui.menu();
      menu.findViewById( R.id.btn_help ).performClick();
      // Help opens OptionsActivity too, built from the intent the help click queued; the help
      // TextView is looked up in it.
      OptionsActivity help = Ui.next( menu, OptionsActivity.class ).get();
      TextView text = ( TextView ) help.findViewById( R.id.help );
      assertTrue( text.getText().toString().startsWith( "How to play" ) );
      // A TextView only passes taps on to its spans with LinkMovementMethod, so the text must be a
      // Spanned and have this method set.
      assertTrue( text.getMovementMethod() instanceof LinkMovementMethod );
      Spanned spanned = ( Spanned ) text.getText();
      ClickableSpan[] links = spanned.getSpans( 0, spanned.length(), ClickableSpan.class );
      assertEquals( 1, links.length );
      // Calls the span's onClick directly, as a tap would; Robolectric records the resulting
      // intent instead of opening anything.
      links[ 0 ].onClick( text );
      assertEquals( Intent.ACTION_VIEW, shadowOf( help ).getNextStartedActivity().getAction() );

      help.findViewById( R.id.up ).performClick();
      assertTrue( help.isFinishing() );
   }
}
