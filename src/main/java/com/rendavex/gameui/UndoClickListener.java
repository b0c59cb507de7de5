/*
 * A click on the game-over dialog's undo button asks the activity to undo, then dismisses the
 * dialog.
 */
package com.rendavex.gameui;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    
    final GameOverDialog dialog;

    // constructor
    UndoClickListener(GameOverDialog dialog) {
        this.dialog = dialog;
    }

    // on-click handler
    @Override
    public void onClick(View view) {
        dialog.activity.clickUndo();
        dialog.dismiss();
    }
    
}
