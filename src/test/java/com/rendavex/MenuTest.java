package com.rendavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith( RobolectricTestRunner.class )
public class MenuTest
{
   @After
   public void release()
   {
      AppState.debugMode = BuildConfig.BUILD_TYPE.equals( "debug" );
   }

   @Test
   public void startShowsTheMenu()
   {
      AppState.debugMode = false;
      MainActivity menu = Ui.menu();
      assertEquals( "New game", ( ( Button ) menu.findViewById( R.id.btn_new_game ) ).getText().toString() );
      assertTrue( Ui.shown( menu.findViewById( R.id.btn_highscores ) ) );
      assertTrue( Ui.shown( menu.findViewById( R.id.btn_options ) ) );
      assertTrue( Ui.shown( menu.findViewById( R.id.btn_help ) ) );
      assertFalse( Ui.shown( menu.findViewById( R.id.test ) ) );
      assertFalse( Ui.shown( menu.findViewById( R.id.test2 ) ) );
   }

   @Test
   public void debugBuildShowsTheTestButtons()
   {
      AppState.debugMode = true;
      MainActivity menu = Ui.menu();
      assertEquals( "NEW GAME DEBUG", ( ( Button ) menu.findViewById( R.id.btn_new_game ) ).getText().toString() );
      assertTrue( Ui.shown( menu.findViewById( R.id.test ) ) );
      assertTrue( Ui.shown( menu.findViewById( R.id.test2 ) ) );
   }
}
