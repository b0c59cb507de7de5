package com.rendavex.engine;

import com.rendavex.AppState;

import java.util.ArrayList;

// the 10 x 10 game board
public class Board {

	private final Game game;
	/**
	 * Each cell holds the move number that landed on it, from 1 up, or -1 when empty.
	 */
	private final int[][] cells = new int[10][10];
	private int moveCount = 0;
	private Position position = new Position(0, 0);
	private Position previous = null;
	private ArrayList<Position> moves;

    // constructor function. This is used for initialization
	public Board(Game game) {
		this.game = game;
		// The list must exist before reset() runs, because reset() clears it.
		moves = new ArrayList<Position>();
		reset();
	}

    // refresh moves, i.e. the empty cells reachable from the current position
	private void refreshMoves() {
		moves = MoveRules.movesFor(position, this);
	}

	// return the current value for a given cell
	public int cellValue(int x, int y) {
		return cells[x][y];
	}

    // given an (x, y) coordinate, return the possible move closest to it, if
    // one is near enough
	public Position findPosition(float x, float y) {
		Position result = null;

		// possible moves near the touched point
		ArrayList<Position> possibilities = new ArrayList<Position>();

        // go through current moves and keep those close enough to the point
		for(Position p: moves) {
			// A move qualifies if the touch is within half a cell plus the hint margin of that
			// cell's centre.
			if(p.distanceTo(x, y) < AppState.cellWidth/2f + AppState.hintMargin)
				possibilities.add(p);
		}

        // if we can move at all
		if(possibilities.size() != 0) {

            // if there is only one candidate, take it
			if(possibilities.size() == 1)
				result = possibilities.get(0);
			else {
                // otherwise, go through all the candidates and find out which
                // one is closest
				float minDistance = 10000;

				for(Position p: possibilities) {
					float d = p.distanceTo(x, y);
					// Distances are whole pixels, so on a tie the earlier move in MoveRules order
					// wins.
					if(d < minDistance) {
						minDistance = d;
						result = p;
					}
				}

			}
		}

		return result;
	}

    // resets the board: all cells empty, no position, no moves
	public void reset() {
		for(int i = 0; i < 10; i++)
			for(int j = 0; j < 10; j++)
				cells[i][j] = -1;

		moveCount = 0;
		position = null;
		previous = null;
		moves.clear();

	}

	/**
	 * Takes any empty cell, not only one from the move list; callers restrict targets after the
	 * first move. The first move leaves previous null, so it cannot be undone.
	 */
	public boolean moveTo(Position p) {
		boolean ok = false;

		if(p != null && isEmptyAt(p))  {
			cells[p.getX()][p.getY()] = ++moveCount;
			previous = position;
			position = new Position(p.getX(), p.getY());
			// Moves must be refreshed before the game-over check, which reads the new list.
			refreshMoves();
			checkGameOver();
			ok = true;
		}

		return ok;
	}

	/**
	 * An empty move list after a move ends the game.
	 */
	public void checkGameOver() {
		if(moves.size() == 0)
			game.endGame();
	}

	/**
	 * x and y must be within 0..9, or the array index fails.
	 */
	public boolean isEmpty(int x, int y) {
	    // -1 means the cell is empty
		return cells[x][y]==-1;
	}

	public boolean isEmptyAt(Position p) {
		return cells[p.getX()][p.getY()]==-1;
	}

	public ArrayList<Position> getMoves() {
		return moves;
	}

	public Position getPosition() {
		return position;
	}

	public int getMoveCount() {
		return moveCount;
	}

	public boolean hasUndo() {
		return previous != null;
	}

    // undoes the previous move. only one move can be undone, since only the
    // previous position is kept
	public boolean undo() {
		boolean undoOk = false;

		if(previous != null)  {
			moveCount--;
			// The current cell holds moveCount, so clearing it and decrementing keep numbering in
			// step. Clearing previous allows one undo per move.
			cells[position.getX()][position.getY()] = -1;
			position = previous;
			previous = null;
			refreshMoves();
			undoOk = true;
		}

		return undoOk;
	}

}
