package com.rendavex.engine;

import android.graphics.Color;

import com.hs.score.api.model.ScoreEntry;
import com.rendavex.AppState;
import com.rendavex.GameActivity;

import java.util.Timer;

// class that deals with functionality of the main game, i.e. timers, points,
// etc
public class Game {

    // our activity. this is where the game graphics and whatnot are rendered,
    // so, not really part of the core logic... we'll just call the various
    // methods associated with their results
	final GameActivity activity;
	
	// board of the game, obviously
	private final Board board;
	
	// is the game paused or not
	private boolean paused;

	// is the game over or not
	private boolean over;

	// timer
	private Timer timer;
	
	// elapsed time on the game
	int elapsed;

	// initialization
	public Game(GameActivity activity) {
		this.activity = activity;
		board = new Board(this);
		elapsed = 0;
	}

    // given the number of seconds (i. e. elapsed), return the time in [min]:[sec]
    // format
	public static String formatTime(int elapsed) {
	    // basic time handling
		String timeText = "";

		// Seconds are zero-padded, e.g. 75 gives "1:15" and 5 gives "0:05".
		int seconds = elapsed % 60;
		if(elapsed < 60)
			timeText = "0:" + (seconds<10?"0"+seconds:""+seconds);
		else
			timeText = (elapsed/60) + ":" + (seconds<10?"0"+seconds:""+seconds);

		return timeText;
	}

    //convert coordinates to a position object
	private static Position toPosition(float x, float y) {
	    // coordinates relative to (padding, boardTop)
		float relX = x - AppState.padding;
		float relY = y - AppState.boardTop;

        // coordinates of cell
		float cellX = relX / AppState.cellWidth;
		float cellY = relY / AppState.cellWidth;

		Position result = null;

		// The range is checked on the float values: truncation would map -0.5 to column 0 and
		// accept a touch left of the board.
		if(cellX < 0 || cellY < 0 || cellX >= 10 || cellY >= 10)
			result = null;
		else
			result = new Position(cellX, cellY);

		return result;
	}

	private void startTimer() {
	    // cancel a timer that is already running
		if(timer != null)
			timer.cancel();

		// create new timer task and schedule it every second
		timer = new Timer();
		// A zero delay fires the first tick at once, which moves elapsed off 0.
		timer.scheduleAtFixedRate(new TickTask(this), 0, 1000);
	}

	private void stopTimer() {
		if(timer != null)
			timer.cancel();
	}

    // creates a ScoreEntry object for the high scores; it is not submitted
    // here
	public ScoreEntry createEntry(String name) {
	    // create ScoreEntry object and set the values
		ScoreEntry entry = new ScoreEntry();
		entry.setName(name);
		entry.setLevel(0);
		entry.setRule(MoveRules.getMode());
		entry.setScore(getMoveCount());
		entry.setTime(getElapsed());

        // rank is set to -1
		entry.setRank(-1);

		return entry;
	}

	// start the game
	public void start() {
		paused = false;
		over = false;

        // start timer
		startTimer();
		
		// send the appropriate calls to the activity to reflect the start of
		// the game
		activity.onGameResumed();
		AppState.vibrate(50);
	}

	// toggle the pause: resume if paused, otherwise pause
	public void togglePause(boolean vibrate) {
		// Resuming goes through start(), which also notifies the activity and vibrates. The
		// vibrate flag applies only when pausing.
		if(paused) {
			start();
			paused = false;
		}
		else {
		    // stop the timer
			stopTimer();
			
			paused = true;

			
			// vibrate only if asked to
			if(vibrate)
				AppState.vibrate(50);
		}
	}

	//move to the given position
	public void onMove(Position pos) {
	    
		// if this is the first move, start the game
		if(elapsed == 0)
			start();

        // make our move to the given position
		board.moveTo(pos);

        // enable undo if the board can undo
		if(board.hasUndo())
			activity.setUndoEnabled(true);

        // in debug mode, end the game after four moves
		if(AppState.debugMode && board.getMoveCount() == 4)
			endGame();
	}

    // what happens when we touch the board
	public boolean onTouch(float x, float y) {
		boolean handled = false;
		
		// if the game is paused or over, return false. otherwise, continue
		if(paused || over)
			return false;

        // find the spot we want to move to
		Position pos;
		// An elapsed time of 0 marks a game with no move yet, so the first move may land on any
		// cell.
		if(elapsed != 0)
			pos = board.findPosition(x, y);
		else
		    // simply convert the x and y position to a "pos" object
			pos = toPosition(x, y);

		// if we have somewhere to move, do so and set the flag
		if(pos != null) {
			// The result of moveTo is not read, so true means a target was found, not that a move
			// was made.
			onMove(pos);
			handled = true;
		}

		return handled;
	}

	// reset the game to its intitial state (i. e. no moves, no time elapsed,
	// not paused, not over), stop timer, and reset the board
	public synchronized void reset() {
		stopTimer();
		board.reset();
		elapsed = 0;
		paused = over = false;
	}

	// end the game
	public void endGame() {
		over = true;

		stopTimer();
		
		// launch the game over dialog
		activity.showGameOver();
		
		AppState.vibrate(100);		
	}

    // get method for board
	public Board getBoard() {
		return board;
	}

    // get method for isOver
	public boolean isOver() {
		return over;
	}

    // get method for moveCount
	public int getMoveCount() {
		return board.getMoveCount();
	}

    // get method for the time
	public String getTimeText() {
		return formatTime(elapsed);
	}

    // get method for isPaused
	public boolean isPaused() {
		return paused;
	}

	// undo callback
	public synchronized boolean undo() {
		boolean ok = false;

		if(board.undo())  {
			// Each undo costs two seconds on the clock.
			elapsed += 2;			
			activity.setUndoEnabled(false);

			// undoing after the game is over resumes the game
			if(isOver())
				start();

			ok = true;
		}

		return ok;
	}

    // get methods for elapsed
	public int getElapsed() {
		return elapsed;
	}

	// pause callback
	public void pause() {
	    // the timer is stopped, and the pause flag is set
		stopTimer();
		// Unlike togglePause, this always pauses, without vibrating, and refreshes the label.
		paused = true;
		
		// update the pause label
		activity.updatePauseLabel();
	}

    // fetch color associated with move n, from red (0) to green (100)
	public int colorForMove(int n) {
		// Moves run from 0 to 100 on this board, so g stays within 0..255. For example, 0 gives
		// pure red, 50 gives (128,127,0) and 100 gives pure green.
		int g = (n*255/100);
		return Color.argb(255, 255-g, g, 0);
	}

    // move color
	public int currentColor() {
		return colorForMove(getMoveCount());
	}

}
