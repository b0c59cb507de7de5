package com.rendavex.engine;

import java.util.ArrayList;

public class MoveRules {

	/**
	 * The mode is static, so every game shares it: 0 for long moves, 1 for knight moves.
	 */
	private static int mode = 0;
	
	public static int getMode() {
		return mode;
	}

	// Given a specified position and a specified board, return a list of all
	// the positions we can move to. Of course, the specifics depend on the
	// current rule being used
	public static ArrayList<Position> movesFor(Position p, Board b) {
		ArrayList<Position> res = null;
		
		// Check which game mode is being used
		switch(mode) {
		// Any other mode leaves res null.
		case 0:
			res = longMoves(p, b);
			break;
		case 1:
			res = knightMoves(p, b);
			break;
		}
		
		return res;
	}
	
	// set the current mode that the game is using
	public static void setMode(int mode) {
		MoveRules.mode = mode;
	}
	
	// if the given position (x, y) is on the board and there is no
	// piece already at that location, add it to the array
	private static void addIfValid(ArrayList<Position> arr, Board b,
										int x, int y) {
		// Bounds are checked before isEmpty so the board array is never indexed off the edge.
		if(x >=0 && x < 10 && y >= 0 && y < 10 && b.isEmpty(x, y))
			arr.add(new Position(x, y));
	}

	// figure out all possible positions that the knight can move to given
	// that he's currently at position (x, y). we store the valid ones in an array
	private static ArrayList<Position> knightMoves(Position p, Board b) {
		int x = p.getX();
		int y = p.getY();
		
		ArrayList<Position> arr = new ArrayList<Position>();
		
		// The order of these calls sets the list order, which decides ties in Board.findPosition.
		addIfValid(arr, b, x-2, y-1);
		addIfValid(arr, b, x-2, y+1);
		addIfValid(arr, b, x+2, y-1);
		addIfValid(arr, b, x+2, y+1);

		addIfValid(arr, b, x-1, y-2);
		addIfValid(arr, b, x+1, y-2);
		addIfValid(arr, b, x-1, y+2);
		addIfValid(arr, b, x+1, y+2);

    	return arr;
	}

    // figure out all possible positions that a long moving piece can move to
    // given that he's currently at position (x, y). we store the valid ones in
    // an array
	private static ArrayList<Position> longMoves(Position p, Board b) {
		int x = p.getX();
		int y = p.getY();
		
		
		ArrayList<Position> arr = new ArrayList<Position>();
		
		// These are moves of three cells straight or two cells diagonally.
		addIfValid(arr, b, x-3, y);
		addIfValid(arr, b, x+3, y);
		addIfValid(arr, b, x, y-3);
		addIfValid(arr, b, x, y+3);
		
		addIfValid(arr, b, x-2, y-2);
		addIfValid(arr, b, x-2, y+2);
		addIfValid(arr, b, x+2, y-2);
		addIfValid(arr, b, x+2, y+2);
		
    	return arr;
	}

}
