package com.rendavex;

import android.view.View;
import android.widget.Button;

class PauseClickListener implements View.OnClickListener
{
   final GameActivity activity;

   PauseClickListener( GameActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      // togglePause pauses, or resumes a paused game; true only asks it to vibrate on
      // pausing. Undo and restart follow the negation of isPaused.
      activity.game.togglePause( true );
      activity.refreshBoard();

      final Button button = ( Button ) v;
      button.setText( activity.game.isPaused() ? R.string.resume : R.string.pause );

      activity.setUndoEnabled( !activity.game.isPaused() );
      activity.setRestartEnabled( !activity.game.isPaused() );
   }
}
