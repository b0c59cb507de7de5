/*
 * Handles the result of a score upload from the game screen. On success it closes the game-over
 * dialog if it is showing and swaps pause and undo for the highscores button; errors get no
 * reaction.
 */
package com.rendavex;

import com.hs.ScoreCallback;
import com.hs.error.ScoreError;
import com.hs.score.api.model.ScoreResult;
import com.rendavex.gameui.GameOverDialog;

class GameSubmitCallback implements ScoreCallback
{
   final GameActivity activity;

   GameSubmitCallback( GameActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onSuccess( ScoreResult result )
   {
      GameOverDialog.dismissIfShowing( activity.getFragmentManager() );
      activity.setHighscoresVisible( true );
   }

   @Override
   public void onError( ScoreError error, String message )
   {
   }
}
