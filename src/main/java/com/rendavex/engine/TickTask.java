package com.rendavex.engine;

import java.util.TimerTask;

// timers callback. this is basically called every second
class TickTask extends TimerTask {

	final Game game;

	TickTask(Game game) {
		this.game = game;
	}

	/**
	 * This runs on the Timer's background thread, not the UI thread.
	 */
	@Override
	public void run() {
	    // increments game clock and instructs the activity to refresh its
	    // layout (i.e. to show the new clock)
		synchronized (game) {
			game.elapsed++;
		}
		game.activity.refreshBoard();
	}

}
