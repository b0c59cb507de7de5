/*
 * Board move generation, undo and time formatting, tested without any Android classes. The rule
 * set is held in static MoveRules state, so the knight test switches it and standardRules resets
 * it after each test. moves turns the offered positions into "[x,y]" strings in a set, so the
 * expected cells can be listed in any order.
 */
package com.rendavex.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The move and board rules the game rests on, on a board whose game never ends here.
 */
public class RulesTest
{
   @After
   public void standardRules()
   {
      // The mode is static and shared, so it is reset to keep later tests on the standard rules.
      MoveRules.setMode( 0 );
   }

   private static HashSet< String > moves( Board board )
   {
      // Compares positions by their toString, so these asserts depend on the "[x,y]" format.
      List< String > cells = new ArrayList<>();
      for ( Position p : board.getMoves() )
      {
         cells.add( p.toString() );
      }
      return new HashSet<>( cells );
   }

   private static HashSet< String > cells( String... cells )
   {
      return new HashSet<>( Arrays.asList( cells ) );
   }

   @Test
   public void longMovesGoThreeStraightOrTwoDiagonalToEmptyCells()
   {
      Board board = new Game( null ).getBoard();
      board.moveTo( new Position( 5, 5 ) );
      // From (5,5): three straight gives (2,5), (8,5), (5,2), (5,8), and two diagonal gives (3,3),
      // (3,7), (7,3), (7,7).
      assertEquals( cells( "[2,5]", "[8,5]", "[5,2]", "[5,8]", "[3,3]", "[3,7]", "[7,3]", "[7,7]" ), moves( board ) );
      board.moveTo( new Position( 8, 5 ) );
      // From (8,5), (11,5), (10,3) and (10,7) lie off the board and (5,5) is filled, which leaves
      // these four.
      assertEquals( "off the board and filled cells are left out",
            cells( "[8,2]", "[8,8]", "[6,3]", "[6,7]" ), moves( board ) );
   }

   @Test
   public void knightMovesJumpOneAndTwo()
   {
      MoveRules.setMode( 1 );
      Board board = new Game( null ).getBoard();
      // Of the eight knight jumps from (1,0), the five with x or y below 0 are off the board,
      // leaving (3,1), (0,2) and (2,2).
      board.moveTo( new Position( 1, 0 ) );
      assertEquals( cells( "[3,1]", "[0,2]", "[2,2]" ), moves( board ) );
   }

   @Test
   public void onlyTheLastMoveCanBeUndoneAndOnlyOnce()
   {
      Board board = new Game( null ).getBoard();
      board.moveTo( new Position( 5, 5 ) );
      assertFalse( "the first move has nothing to go back to", board.undo() );
      assertFalse( "a filled cell takes no move", board.moveTo( new Position( 5, 5 ) ) );
      board.moveTo( new Position( 8, 5 ) );
      // The first undo succeeds; the second fails even though a move remains, so only one step of
      // history is kept.
      assertTrue( board.undo() );
      assertFalse( board.undo() );
      // The undo must restore everything: the move count, the cell emptied back to -1, the current
      // position, and (8,5) offered again.
      assertEquals( 1, board.getMoveCount() );
      assertEquals( -1, board.cellValue( 8, 5 ) );
      assertEquals( new Position( 5, 5 ), board.getPosition() );
      assertTrue( moves( board ).contains( "[8,5]" ) );
   }

   @Test
   public void timeShowsMinutesAndPaddedSeconds()
   {
      // Minutes are not padded and seconds take two digits: 75 s is 1 min 15 s, giving "1:15", and
      // 600 s gives "10:00".
      assertEquals( "0:05", Game.formatTime( 5 ) );
      assertEquals( "1:15", Game.formatTime( 75 ) );
      assertEquals( "10:00", Game.formatTime( 600 ) );
   }
}
