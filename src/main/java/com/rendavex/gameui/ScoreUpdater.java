package com.rendavex.gameui;

// callback class to show the score ticking
class ScoreUpdater implements Runnable {

    final GameOverDialog dialog;

    // constructor
    ScoreUpdater(GameOverDialog dialog) {
        this.dialog = dialog;
    }
    
    // shows the current tick count as the score, colored by its value
    @Override
    public void run() {
        // This runs on the UI thread through runOnUiThread and uses the same red-to-green mapping
        // as the board.
        dialog.scoreView.setText("" + dialog.tickCount);
        dialog.scoreView.setTextColor(dialog.game.colorForMove(dialog.tickCount));
        dialog.scoreView.postInvalidate();
    }
    
}
