package com.rendavex.gameui;

import java.util.TimerTask;

// task used to show the score ticking, basically
class ScoreTickTask extends TimerTask {
    
    final GameOverDialog dialog;

    // constructor
    ScoreTickTask(GameOverDialog dialog) {
        this.dialog = dialog;
    }

    // advanceScore returns false when the number of ticks reached
    // the number of moves made
    @Override
    public void run() {
        // Only this task is cancelled once advanceScore reports the count is reached; the Timer
        // object is not cancelled.
        if (!dialog.advanceScore())
            cancel();
    }
    
}
