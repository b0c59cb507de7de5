/*
 * Shared user steps for the Robolectric tests. Each step that can post work ends by idling the
 * main looper, so the test sees its results before asserting. next pairs with a click: it takes
 * the intent the source activity recorded and builds the target through its full lifecycle.
 * newGame chains menu, dialog and next. touch turns board cells into pixels from AppState's layout
 * values and waits for the game clock after the first move.
 */
package com.rendavex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rendavex.gameui.GraphicView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * What a user does in the tests: open screens from the menu, press buttons, touch cells.
 */
final class Ui
{
   static void idle()
   {
      // Runs the tasks queued on the main looper now; without it, work posted by clicks or by
      // other threads stays pending.
      shadowOf( Looper.getMainLooper() ).idle();
   }

   /**
    * Waits for work on other threads (clock, server calls) and runs what it posts to the UI thread.
    */
   static void waitFor( BooleanSupplier done ) throws InterruptedException
   {
      // Polls at most 200 times, 25 ms apart, about 5 s in all; idling each turn lets posted
      // results run so done can turn true.
      for ( int i = 0; i < 200 && !done.getAsBoolean(); i++ )
      {
         Thread.sleep( 25 );
         idle();
      }
      // If done is still false after the last try, the test fails here rather than going on with
      // stale state.
      assertTrue( done.getAsBoolean() );
   }

   static MainActivity menu()
   {
      // setupActivity takes the activity through create, start and resume and makes it visible.
      return Robolectric.setupActivity( MainActivity.class );
   }

   static void click( Dialog dialog, int id )
   {
      dialog.findViewById( id ).performClick();
      idle();
   }

   static Dialog latestDialog()
   {
      // Idles first so a dialog shown by a posted task exists before the lookup; ShadowDialog
      // gives null if no dialog was shown.
      idle();
      return ShadowDialog.getLatestDialog();
   }

   /**
    * Starts the activity the last click asked for.
    */
   static < T extends android.app.Activity > ActivityController< T > next( android.app.Activity from, Class< T > type )
   {
      // Robolectric removes the intent it returns, so each click's intent can be taken only once.
      Intent intent = shadowOf( from ).getNextStartedActivity();
      return Robolectric.buildActivity( type, intent ).setup();
   }

   /**
    * Menu, New game, then the rule's button, as a user starts a game.
    */
   static ActivityController< GameActivity > newGame( int ruleButton )
   {
      MainActivity menu = menu();
      menu.findViewById( R.id.btn_new_game ).performClick();
      // New game shows a dialog; the rule's button in it is what starts GameActivity.
      click( latestDialog(), ruleButton );
      return next( menu, GameActivity.class );
   }

   /**
    * Touches the centre of cell (x, y); touchAt touches a point given in pixels.
    */
   static void touch( GameActivity game, int x, int y ) throws InterruptedException
   {
      // Elapsed time 0 means the clock has not started; this is read before the touch.
      boolean first = game.game.getElapsed() == 0;
      // The centre of cell x is padding + (x + 0.5) * cellWidth; with padding 10 and cellWidth 40,
      // cell 2 gives 10 + 2.5 * 40 = 110. Rows use boardTop instead of padding, and cells are
      // square.
      touchAt( game, AppState.padding + ( x + 0.5f ) * AppState.cellWidth, AppState.boardTop + ( y + 0.5f ) * AppState.cellWidth );
      // Waits only if this touch made the first move; a first touch that is no move leaves the
      // count at 0 and the clock stopped.
      if ( first && game.game.getMoveCount() > 0 )
      {
         // the first move starts the clock on its own thread; later touches need it running
         waitFor( () -> game.game.getElapsed() > 0 );
      }
   }

   static void touchAt( GameActivity game, float px, float py )
   {
      GraphicView view = ( GraphicView ) game.findViewById( R.id.graphic_view );
      long now = SystemClock.uptimeMillis();
      // Only an ACTION_UP is sent, with no ACTION_DOWN before it, so these tests rely on
      // GraphicView acting on the release alone.
      view.dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_UP, px, py, 0 ) );
      idle();
   }

   static void play( GameActivity game, int[][] cells ) throws InterruptedException
   {
      // Each entry is an {x, y} cell, touched in order through touch, so the clock wait applies to
      // the first move.
      for ( int[] c : cells )
      {
         touch( game, c[ 0 ], c[ 1 ] );
      }
   }

   static boolean shown( View view )
   {
      // INVISIBLE and GONE both count as not shown.
      return view.getVisibility() == View.VISIBLE;
   }
}
