/*
 * Drives a game activity through the screen helpers and checks the board, clock, buttons, dialogs
 * and vibration. Recorder captures the text the board draws instead of reading pixels.
 * AppState.debugMode is static, so every test starts with it false and it is reset afterwards.
 */
package com.rendavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rendavex.engine.MoveRules;
import com.rendavex.gameui.GraphicView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith( RobolectricTestRunner.class )
public class GameTest
{
   /**
    * Standard rules: after the eighth cell no move is left.
    */
   static final int[][] DEAD_END = { { 0, 0 }, { 3, 0 }, { 6, 0 }, { 6, 3 }, { 9, 3 }, { 7, 5 }, { 7, 2 }, { 9, 0 } };

   /**
    * Keeps the text the board draws, with the colour of each.
    */
   static class Recorder extends Canvas
   {
      /**
       * The two lists grow together, so index i of colors is the paint colour of texts at i.
       */
      final List< String > texts = new ArrayList<>();
      final List< Integer > colors = new ArrayList<>();

      Recorder()
      {
         // The bitmap gives the canvas a 320 by 480 target to draw into.
         super( Bitmap.createBitmap( 320, 480, Bitmap.Config.ARGB_8888 ) );
      }

      @Override
      public void drawText( String text, float x, float y, Paint paint )
      {
         texts.add( text );
         colors.add( paint.getColor() );
      }

      /**
       * Draws the activity's board view into a new recorder and returns what it drew.
       */
      static Recorder of( GameActivity activity )
      {
         Recorder canvas = new Recorder();
         activity.findViewById( R.id.graphic_view ).draw( canvas );
         return canvas;
      }

      /**
       * Counts exact matches only.
       */
      int count( String text )
      {
         return ( int ) texts.stream().filter( text::equals ).count();
      }
   }

   @Before
   public void releaseRules()
   {
      // A test that sets debugMode would otherwise leak it into the next test.
      AppState.debugMode = false;
   }

   @After
   public void buildRules()
   {
      // Restores the value the build type gives.
      AppState.debugMode = BuildConfig.BUILD_TYPE.equals( "debug" );
   }

   private static Button button( GameActivity activity, int id )
   {
      return ( Button ) activity.findViewById( id );
   }

   @Test
   public void eachRuleMovesItsOwnWay() throws Exception
   {
      GameActivity standard = Ui.newGame( R.id.btn_std ).get();
      assertEquals( 0, MoveRules.getMode() );
      // The point lies 10.5 cell widths below boardTop, which the test expects to be off the
      // board.
      Ui.touchAt( standard, AppState.padding + AppState.cellWidth, AppState.boardTop + 10.5f * AppState.cellWidth );
      assertEquals( "a touch below the board does nothing", 0, standard.game.getMoveCount() );
      // The touch at (5,5) is one diagonal step from (4,4), so it is rejected and the cell still
      // reads -1. (7,4) is three cells straight, so it becomes move 2.
      Ui.play( standard, new int[][] { { 4, 4 }, { 5, 5 }, { 7, 4 } } );
      assertEquals( 1, standard.game.getBoard().cellValue( 4, 4 ) );
      assertEquals( -1, standard.game.getBoard().cellValue( 5, 5 ) );
      assertEquals( 2, standard.game.getBoard().cellValue( 7, 4 ) );

      GameActivity knight = Ui.newGame( R.id.btn_horse ).get();
      assertEquals( 1, MoveRules.getMode() );
      // Under the knight rule (7,4) and (5,5) are rejected, and only (6,5), a knight's jump from
      // (4,4), counts. That leaves 2 moves.
      Ui.play( knight, new int[][] { { 4, 4 }, { 7, 4 }, { 5, 5 }, { 6, 5 } } );
      assertEquals( 2, knight.game.getMoveCount() );
      assertEquals( 2, knight.game.getBoard().cellValue( 6, 5 ) );
   }

   @Test
   public void boardShowsNumbersColoursHintsScoreAndClock() throws Exception
   {
      GameActivity activity = Ui.newGame( R.id.btn_std ).get();
      Ui.play( activity, new int[][] { { 0, 0 }, { 3, 0 }, { 6, 0 } } );
      Recorder drawn = Recorder.of( activity );
      // One "?" hint is drawn per entry of getMoves.
      assertEquals( activity.game.getBoard().getMoves().size(), drawn.count( "?" ) );
      // Move 1 is drawn in the colour colorForMove gives it.
      assertEquals( activity.game.colorForMove( 1 ), ( int ) drawn.colors.get( drawn.texts.indexOf( "1" ) ) );
      assertTrue( drawn.texts.contains( "3" ) );
      assertTrue( drawn.texts.contains( "Score:" ) );
      assertTrue( drawn.texts.contains( activity.game.getTimeText() ) );

      // These are static flags, so turning them off changes every board drawn afterwards in this
      // process.
      GraphicView.colorNumbers = GraphicView.showHints = false;
      drawn = Recorder.of( activity );
      assertEquals( 0, drawn.count( "?" ) );
      assertEquals( Color.BLACK, ( int ) drawn.colors.get( drawn.texts.indexOf( "1" ) ) );
   }

   @Test
   public void pauseStopsTheClockUntilResumed() throws Exception
   {
      GameActivity activity = Ui.newGame( R.id.btn_std ).get();
      Ui.play( activity, new int[][] { { 0, 0 }, { 3, 0 } } );
      Button pause = button( activity, R.id.btn_pause );
      pause.performClick();
      assertEquals( "Resume", pause.getText().toString() );
      assertFalse( button( activity, R.id.btn_undo ).isEnabled() );
      assertFalse( button( activity, R.id.btn_restart ).isEnabled() );
      assertTrue( Recorder.of( activity ).texts.contains( "Paused" ) );
      // The sleep is longer than a second, so a running clock would have ticked at least once.
      int elapsed = activity.game.getElapsed();
      Thread.sleep( 1300 );
      // This move is legal, so it is ignored only because the game is paused.
      Ui.touch( activity, 6, 0 );
      assertEquals( elapsed, activity.game.getElapsed() );
      assertEquals( 2, activity.game.getMoveCount() );

      pause.performClick();
      assertEquals( "Pause", pause.getText().toString() );
      Ui.touch( activity, 6, 0 );
      assertEquals( 3, activity.game.getMoveCount() );
      // The clock has to be running again; waitFor polls until elapsed grows.
      Ui.waitFor( () -> activity.game.getElapsed() > elapsed );
   }

   @Test
   public void undoTakesBackOneMoveForTwoSeconds() throws Exception
   {
      GameActivity activity = Ui.newGame( R.id.btn_std ).get();
      Ui.play( activity, new int[][] { { 0, 0 }, { 3, 0 }, { 6, 0 } } );
      int elapsed = activity.game.getElapsed();
      Button undo = button( activity, R.id.btn_undo );
      undo.performClick();
      assertEquals( 2, activity.game.getMoveCount() );
      assertEquals( -1, activity.game.getBoard().cellValue( 6, 0 ) );
      int penalty = activity.game.getElapsed() - elapsed;
      // The penalty is 2 seconds, but the clock may also tick once during the step, so 3 is
      // accepted.
      assertTrue( "penalty " + penalty, penalty == 2 || penalty == 3 );
      assertEquals( "2 seconds penalty", ShadowToast.getTextOfLatestToast() );
      assertFalse( undo.isEnabled() );

      undo.performClick();
      // Undo is disabled after one use, so a second click changes nothing.
      assertEquals( "one undo per move", 2, activity.game.getMoveCount() );
      Ui.touch( activity, 6, 0 );
      // The replayed cell takes the new move's number, 3.
      assertEquals( 3, activity.game.getBoard().cellValue( 6, 0 ) );
   }

   @Test
   public void restartAsksDuringAGameOnlyAndResets() throws Exception
   {
      GameActivity activity = Ui.newGame( R.id.btn_std ).get();
      Ui.play( activity, new int[][] { { 0, 0 }, { 3, 0 } } );
      Button restart = button( activity, R.id.btn_restart );
      restart.performClick();
      Dialog confirm = Ui.latestDialog();
      assertEquals( "Restart this game?", ( ( TextView ) confirm.findViewById( R.id.confirm_message ) ).getText().toString() );
      Ui.click( confirm, R.id.btn_no );
      assertFalse( confirm.isShowing() );
      assertEquals( 2, activity.game.getMoveCount() );

      restart.performClick();
      Ui.click( Ui.latestDialog(), R.id.btn_yes );
      assertEquals( 0, activity.game.getMoveCount() );
      assertEquals( 0, activity.game.getElapsed() );
      // After a confirmed restart the hint view is shown again.
      assertTrue( Ui.shown( activity.findViewById( R.id.game_hint ) ) );

      Ui.play( activity, DEAD_END );
      assertTrue( activity.game.isOver() );
      // After the game is over, restart acts at once with no confirmation dialog.
      restart.performClick();
      assertFalse( activity.game.isOver() );
      assertEquals( 0, activity.game.getMoveCount() );
   }

   @Test
   public void backAsksOnlyDuringAStartedGame() throws Exception
   {
      ActivityController< GameActivity > idle = Ui.newGame( R.id.btn_std );
      // No cell has been touched, so back closes the activity without asking.
      idle.get().onBackPressed();
      assertTrue( idle.get().isFinishing() );

      ActivityController< GameActivity > playing = Ui.newGame( R.id.btn_std );
      GameActivity activity = playing.get();
      Ui.touch( activity, 0, 0 );
      activity.onBackPressed();
      Dialog confirm = Ui.latestDialog();
      assertEquals( "End this game?", ( ( TextView ) confirm.findViewById( R.id.confirm_message ) ).getText().toString() );
      Ui.click( confirm, R.id.btn_no );
      assertFalse( activity.isFinishing() );

      // Pausing the activity lifecycle pauses the game and relabels the button.
      playing.pause();
      assertTrue( activity.game.isPaused() );
      assertEquals( "Resume", button( activity, R.id.btn_pause ).getText().toString() );

      activity.onBackPressed();
      Ui.click( Ui.latestDialog(), R.id.btn_yes );
      assertTrue( activity.isFinishing() );
   }

   @Test
   public void noMoveLeftShowsTheGameOverDialog() throws Exception
   {
      // The stored name is written before the game starts, so the game-over dialog opens with it
      // filled in.
      PreferenceManager.getDefaultSharedPreferences( Ui.menu() ).edit().putString( "hs_name", "Ann" ).commit();
      GameActivity activity = Ui.newGame( R.id.btn_std ).get();
      Ui.play( activity, DEAD_END );
      assertTrue( activity.game.isOver() );
      assertTrue( Recorder.of( activity ).texts.contains( "Game over" ) );
      Dialog over = Ui.latestDialog();
      assertEquals( activity.game.getTimeText(), ( ( TextView ) over.findViewById( R.id.go_time ) ).getText().toString() );
      // Eight cells over the elapsed seconds, cut to one decimal. For example, 3 seconds gives
      // 8/3·10 = 26.67, which truncates to 26 and shows as 2.6.
      float perSecond = ( int ) ( 8f / activity.game.getElapsed() * 10 ) / 10f;
      assertEquals( perSecond + "", ( ( TextView ) over.findViewById( R.id.go_avg ) ).getText().toString() );
      assertEquals( "Ann", ( ( EditText ) over.findViewById( R.id.go_name ) ).getText().toString() );
      TextView score = ( TextView ) over.findViewById( R.id.go_score );
      // The score field is filled later, so the test polls for it.
      Ui.waitFor( () -> score.getText().toString().equals( "8" ) );

      ( ( EditText ) over.findViewById( R.id.go_name ) ).setText( "" );
      // An empty name stops the submit and shows a toast.
      Ui.click( over, R.id.btn_go_submit );
      assertEquals( "Insert your name first", ShadowToast.getTextOfLatestToast() );

      // Undo from the game-over dialog closes it and takes back the eighth move.
      Ui.click( over, R.id.btn_go_undo );
      assertFalse( over.isShowing() );
      assertFalse( activity.game.isOver() );
      assertEquals( 7, activity.game.getMoveCount() );
   }

   @Test
   public void dialogsSurviveRotation() throws Exception
   {
      ActivityController< GameActivity > controller = Ui.newGame( R.id.btn_std );
      Ui.touch( controller.get(), 0, 0 );
      controller.get().onBackPressed();
      controller.recreate();
      // The confirm dialog holds its message and listeners only in fields, so BaseDialog closes it
      // on recreation.
      assertFalse( "a recreated confirm dialog is closed", Ui.latestDialog().isShowing() );

      Ui.play( controller.get(), DEAD_END );
      controller.recreate();
      Dialog over = Ui.latestDialog();
      // The game-over dialog stays open after recreation and still works.
      assertTrue( over.isShowing() );
      Ui.click( over, R.id.btn_go_undo );
      assertFalse( over.isShowing() );
   }

   @Test
   public void debugBuildEndsAfterFourMoves() throws Exception
   {
      AppState.debugMode = true;
      GameActivity activity = Ui.newGame( R.id.btn_std ).get();
      Ui.play( activity, new int[][] { { 0, 0 }, { 3, 0 }, { 6, 0 } } );
      assertFalse( activity.game.isOver() );
      // In debug mode the fourth move, from (6,0) to (9,0), ends the game.
      Ui.touch( activity, 9, 0 );
      assertTrue( activity.game.isOver() );
   }

   @Test
   public void vibratesOnStartPauseAndEndWhenOn() throws Exception
   {
      GameActivity activity = Ui.newGame( R.id.btn_std ).get();
      Vibrator vibrator = ( Vibrator ) activity.getSystemService( Context.VIBRATOR_SERVICE );
      Ui.touch( activity, 0, 0 );
      // Starting a game vibrates for 50 ms, and the end of the game vibrates for 100 ms.
      // getMilliseconds reports the latest vibration.
      assertEquals( 50, shadowOf( vibrator ).getMilliseconds() );
      Ui.play( activity, DEAD_END );
      assertEquals( 100, shadowOf( vibrator ).getMilliseconds() );

      AppState.vibrationEnabled = false;
      activity.findViewById( R.id.btn_restart ).performClick();
      Ui.touch( activity, 0, 0 );
      // With vibration off, starting a new game leaves the last value, 100, unchanged.
      assertEquals( 100, shadowOf( vibrator ).getMilliseconds() );
   }
}
