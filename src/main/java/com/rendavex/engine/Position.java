package com.rendavex.engine;

import com.rendavex.AppState;

// a cell position on the board
public class Position {

    // x and y positions
	private int x, y;

    // initialize position given partial x and y coordinates
	public Position(float x, float y) {
		// Fractional cell coordinates are truncated toward zero, so 3.7 becomes 3.
		this.x = (int) x;
		this.y = (int) y;
	}

    // initialize position given exact x and y coordinates
	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}

    // calculate distance from the center of this cell to the (x,y) point on the screen
	public float distanceTo(float px, float py) {
	    // pixel point on the screen
		float x = AppState.padding + this.x*AppState.cellWidth + AppState.cellWidth/2f;
		// The cell centre uses the same padding and boardTop offsets as the touch mapping and the
		// board drawing.
		float y = AppState.boardTop + this.y*AppState.cellWidth + AppState.cellWidth/2f;

        // calculate distance between pixel point (x,y) and the point (px, py)
        // truncated to an integer
		int res = (int) Math.sqrt((x-px)*(x-px) + (y-py)*(y-py));

		return res;
	}

    // return the y coordinate
	public int getY() {
		return y;
	}

    // return the x coordinate
	public int getX() {
		return x;
	}

    // takes a pointer of another object and compares
	@Override
	public boolean equals(Object o) {
	    // assume the objects are not equal
		boolean equals = false;

        // if we are comparing this position with another position, see if the
        // (x,y) coordinates of the given position matches the (x, y) coordinates
        // of this position. if so, the positions must be equal, so return true
		if(o instanceof Position)
			equals = ((Position)o).getX() == x && ((Position)o).getY() == y;

		return equals;
	}

    // creates a string containing the x, y coordinates of the position
	@Override
	public String toString() {
		// For example, x 3 and y 4 give "[3,4]".
		String res = "[" + x + "," + y + "]";
		return res;
	}

}
