/*
 * Runs the score client, the submit dialog and the highscore screen against a ScoreServer started
 * fresh for each test. The "hs.url" property points ApiFactory at that server's port. The property
 * is cleared afterwards so no later test reaches a stopped server.
 */
package com.rendavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.ApiFactory;
import com.hs.HSActivity;
import com.hs.score.api.ScoreEntityClient;
import com.hs.score.api.model.ScoreEntry;
import com.hs.score.api.model.ScoreResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import scoreserver.ScoreServer;

/**
 * Each test starts the highscore server's stand-in on a free port of this machine.
 */
@RunWith( RobolectricTestRunner.class )
public class HighscoresTest
{
   private ScoreServer server;

   @Before
   public void startServer() throws Exception
   {
      AppState.debugMode = false;
      // Port 0 lets the server take any free port, which getPort then reports.
      server = new ScoreServer( 0 );
      System.setProperty( "hs.url", "http://localhost:" + server.getPort() + "/" );
   }

   @After
   public void stopServer()
   {
      server.stop();
      System.clearProperty( "hs.url" );
      AppState.debugMode = BuildConfig.BUILD_TYPE.equals( "debug" );
   }

   private static ScoreEntry entry( String name, int rule, int score, int time )
   {
      // Level is always 0; callers chain setTag or setMoves when they need them.
      return new ScoreEntry().setName( name ).setRule( rule ).setScore( score ).setTime( time ).setLevel( 0 );
   }

   private static List< ScoreEntry > listed( int rule ) throws Exception
   {
      // Tag 0 matches what ListTask sends.
      return ApiFactory.create().list( rule, 0 ).execute().getItems();
   }

   private static GameActivity finishedGame( int ruleButton ) throws Exception
   {
      GameActivity activity = Ui.newGame( ruleButton ).get();
      // The knight path visits eight cells and leaves no move, so the game ends just as it does
      // with DEAD_END.
      Ui.play( activity, ruleButton == R.id.btn_std ? GameTest.DEAD_END
            : new int[][] { { 0, 0 }, { 2, 1 }, { 0, 2 }, { 2, 3 }, { 3, 1 }, { 4, 3 }, { 2, 2 }, { 1, 0 } } );
      assertTrue( activity.game.isOver() );
      return activity;
   }

   private static TextView submitStatus()
   {
      return ( TextView ) Ui.latestDialog().findViewById( R.id.s_text );
   }

   @Test
   public void clientListsSearchesAndRanksWhatWasInserted() throws Exception
   {
      ScoreEntityClient client = ApiFactory.create();
      // The first entry of rule 0 is ranked 1.
      assertEquals( 1, ( int ) client.insert( entry( "Ann", 0, 30, 90 ) ).execute().getRank() );
      // Bob ties Ann's score of 30 in less time and is also ranked 1, which puts Ann at 2.
      assertEquals( 1, ( int ) client.insert( entry( "Bob", 0, 30, 60 ) ).execute().getRank() );
      // A score of 12 falls below both 30s, giving rank 3.
      assertEquals( 3, ( int ) client.insert( entry( "Cid", 0, 12, 20 ).setTag( "x" ).setMoves( 5 ) ).execute().getRank() );
      // Ranks are counted per rule, so the only rule 1 entry is first.
      assertEquals( 1, ( int ) client.insert( entry( "Dee", 1, 5, 10 ) ).execute().getRank() );

      List< ScoreEntry > rule0 = client.list( 0, 0 ).execute().getItems();
      assertEquals( "Bob", rule0.get( 0 ).getName() );
      assertEquals( "Ann", rule0.get( 1 ).getName() );
      assertEquals( 2, ( int ) rule0.get( 1 ).getRank() );
      assertEquals( 3, rule0.size() );

      List< ScoreEntry > found = client.search( 0, 0, "x", 5 ).execute().getItems();
      assertEquals( 1, found.size() );
      assertEquals( "Cid", found.get( 0 ).getName() );
      // Null filters only by rule, so all three rule 0 entries are found.
      assertEquals( 3, client.search( 0, null, null, null ).execute().getItems().size() );
      assertTrue( client.search( 1, null, "x", null ).execute().getItems().isEmpty() );
   }

   @Test
   public void submittedScoreIsListedUnderItsRule() throws Exception
   {
      // With no server, the first submit has to fail.
      server.stop();
      GameActivity activity = finishedGame( R.id.btn_horse );
      Dialog over = Ui.latestDialog();
      ( ( EditText ) over.findViewById( R.id.go_name ) ).setText( "Eve" );
      Ui.click( over, R.id.btn_go_submit );
      // The error text replaces the starting name-and-score line, so a status without "Score"
      // means the send has ended.
      Ui.waitFor( () -> !submitStatus().getText().toString().contains( "Score" ) );
      assertTrue( "the error is reported and the game stays", over.isShowing() );

      server = new ScoreServer( 0 );
      // ApiFactory reads the property on every call, so the retry goes to the new port.
      System.setProperty( "hs.url", "http://localhost:" + server.getPort() + "/" );
      Ui.click( over, R.id.btn_go_submit );
      Ui.waitFor( () -> submitStatus().getText().toString().equals( "Rank 1" ) );
      assertFalse( over.isShowing() );
      assertTrue( Ui.shown( activity.findViewById( R.id.btn_highscores ) ) );
      assertFalse( Ui.shown( activity.findViewById( R.id.btn_pause ) ) );
      assertFalse( Ui.shown( activity.findViewById( R.id.btn_undo ) ) );

      ScoreEntry stored = listed( 1 ).get( 0 );
      assertEquals( "Eve", stored.getName() );
      assertEquals( 8, ( int ) stored.getScore() );
      // The stored time is the game's elapsed seconds.
      assertEquals( activity.game.getElapsed(), ( int ) stored.getTime() );
      // The knight game was stored under rule 1 only.
      assertTrue( listed( 0 ).isEmpty() );

      activity.findViewById( R.id.btn_highscores ).performClick();
      HSActivity highscores = Ui.next( activity, HSActivity.class ).get();
      ListView list = ( ListView ) highscores.findViewById( R.id.hs_list );
      Ui.waitFor( () -> list.getAdapter() != null );
      assertEquals( 1, list.getAdapter().getCount() );
      // The line follows ListTask's format: rank, name, then score.
      assertTrue( list.getAdapter().getItem( 0 ).toString().startsWith( "1.  Eve   8" ) );

      activity.recreate();
      // The submit dialog keeps its entry in fields, so it is closed when recreated.
      assertFalse( "a recreated submit dialog is closed", Ui.latestDialog().isShowing() );
   }

   @Test
   public void menuHighscoresListsRuleZeroBestFirst() throws Exception
   {
      ApiFactory.create().insert( entry( "Low", 0, 10, 30 ) ).execute();
      ApiFactory.create().insert( entry( "High", 0, 40, 75 ) ).execute();
      ApiFactory.create().insert( entry( "Knight", 1, 50, 30 ) ).execute();
      MainActivity menu = Ui.menu();
      menu.findViewById( R.id.btn_highscores ).performClick();
      HSActivity highscores = Ui.next( menu, HSActivity.class ).get();
      ListView list = ( ListView ) highscores.findViewById( R.id.hs_list );
      Ui.waitFor( () -> list.getAdapter() != null );
      // The menu opens rule 0, so the rule 1 entry is not listed.
      assertEquals( 2, list.getAdapter().getCount() );
      // 75 seconds is shown as 1:15 and 30 seconds as 0:30. The higher score comes first.
      assertEquals( "1.  High   40   1:15", list.getAdapter().getItem( 0 ) );
      assertEquals( "2.  Low   10   0:30", list.getAdapter().getItem( 1 ) );
   }

   @Test
   public void debugTestButtonSendsARandomEntry() throws Exception
   {
      AppState.debugMode = true;
      MainActivity menu = Ui.menu();
      menu.findViewById( R.id.test ).performClick();
      Dialog dialog = Ui.latestDialog();
      Ui.click( dialog, R.id.btn_s_submit );
      Ui.waitFor( () -> submitStatus().getText().toString().startsWith( "Rank" ) );
      ScoreEntry sent = listed( 0 ).get( 0 );
      // ScoreEntry has no getComment, so the comment is read from GenericJson by key.
      assertEquals( "test", sent.get( "comment" ) );
      assertNotNull( sent.getScore() );
      Ui.click( dialog, R.id.btn_s_cancel );
      assertFalse( dialog.isShowing() );
   }

   @Test
   public void debugSyncListsAndToastsDone() throws Exception
   {
      AppState.debugMode = true;
      MainActivity menu = Ui.menu();
      menu.findViewById( R.id.test2 ).performClick();
      // Polls until the last toast reads "done".
      Ui.waitFor( () -> "done".equals( ShadowToast.getTextOfLatestToast() ) );
   }
}
