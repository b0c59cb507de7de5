/*
 * Runs one game. onCreate sets the move mode from the "rule" extra before building the Game, binds
 * the game to the board view, wires the buttons, and calls resetGame to put them in their start
 * state. The game and the listeners call the public setters to enable, hide or relabel buttons as
 * play advances. Pressing back during a started, unfinished game asks for confirmation, and moving
 * to the background pauses such a game.
 */
package com.rendavex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.hs.ScoreSubmitter;
import com.hs.dialog.ConfirmDialog;
import com.hs.ui.ScreenStyler;
import com.hs.ui.WindowSetup;
import com.rendavex.engine.Game;
import com.rendavex.engine.MoveRules;
import com.rendavex.gameui.GameOverDialog;
import com.rendavex.gameui.GraphicView;

public class GameActivity extends Activity
{
   private Button pauseButton;
   private Button restartButton;
   private Button undoButton;
   private Button highscoresButton;
   private GraphicView graphicView;
   private View hintView;
   /**
    * Public so the listeners and callbacks in this package can drive the game directly.
    */
   public Game game;

   /**
    * Returns true when it shows a dialog, so the caller skips the default back handling; a game
    * with zero elapsed time, or one that is over, exits at once.
    */
   private boolean showExitConfirm()
   {
      if ( game.getElapsed() != 0 && !game.isOver() )
      {
         final ConfirmDialog dialog = ConfirmDialog.create( getFragmentManager() );
         dialog.setMessage( R.string.end_game );
         dialog.setPositiveListener( new QuitConfirmListener( this, dialog ) );
         dialog.setNegativeListener( new QuitCancelListener( this, dialog ) );

         return true;
      }

      return false;
   }

   /**
    * Pause and undo return in place of highscores but stay disabled; restart stays disabled until
    * onGameResumed.
    */
   final void resetGame()
   {
      game.reset();
      hintView.setVisibility( View.VISIBLE );
      setHighscoresVisible( false );
      setUndoEnabled( false );
      setPauseEnabled( false );
      restartButton.setEnabled( false );
      refreshBoard();
   }

   /**
    * Hides the start hint and enables pause and restart once play begins.
    */
   public void onGameResumed()
   {
      setPauseEnabled( true );
      hintView.setVisibility( View.INVISIBLE );
      restartButton.setEnabled( true );
   }

   public void submitScore( String nick )
   {
      ScoreSubmitter submitter = new ScoreSubmitter();
      // On a successful upload, the callback closes the game-over dialog and shows the highscores
      // button.
      submitter.submit( getFragmentManager(), game.createEntry( nick ), new GameSubmitCallback( this ) );
   }

   public void setUndoEnabled( boolean enabled )
   {
      undoButton.setEnabled( enabled );
   }

   public void showGameOver()
   {
      GameOverDialog.showGameOver( getFragmentManager(), this, game );
   }

   public void setRestartEnabled( boolean enabled )
   {
      restartButton.setEnabled( enabled );
   }

   public void refreshBoard()
   {
      // postInvalidate schedules a redraw on the UI thread, so callers may be on any thread.
      graphicView.postInvalidate();
   }

   public void setPauseEnabled( boolean enabled )
   {
      pauseButton.setEnabled( enabled );
   }

   /**
    * Fires the undo listener as if the button were tapped, including its penalty toast.
    */
   public void clickUndo()
   {
      undoButton.performClick();
   }

   /**
    * The highscores button and the pause and undo pair are never visible together; GONE also frees
    * their layout space.
    */
   public void setHighscoresVisible( boolean visible )
   {
      if ( visible )
      {
         highscoresButton.setVisibility( View.VISIBLE );
         pauseButton.setVisibility( View.GONE );
         undoButton.setVisibility( View.GONE );
      }
      else
      {
         highscoresButton.setVisibility( View.GONE );
         pauseButton.setVisibility( View.VISIBLE );
         undoButton.setVisibility( View.VISIBLE );
      }

   }

   public void updatePauseLabel()
   {
      pauseButton.setText( game.isPaused() ? R.string.resume : R.string.pause );
   }

   @Override
   public void onBackPressed()
   {
      if ( !showExitConfirm() )
      {
         super.onBackPressed();
      }
   }

   @Override
   protected void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );

      this.requestWindowFeature( Window.FEATURE_NO_TITLE );
      ScreenStyler.apply( this );

      setContentView( R.layout.game );

      WindowSetup.apply( this );

      graphicView = ( GraphicView ) findViewById( R.id.graphic_view );

      // The mode must be set before the Game is constructed; a missing extra gives mode 0.
      int mode = getIntent().getIntExtra( "rule", 0 );
      MoveRules.setMode( mode );

      game = new Game( this );
      graphicView.setGame( game );

      hintView = findViewById( R.id.game_hint );

      pauseButton = ( Button ) findViewById( R.id.btn_pause );
      pauseButton.setOnClickListener( new PauseClickListener( this ) );

      restartButton = ( Button ) findViewById( R.id.btn_restart );
      restartButton.setOnClickListener( new RestartClickListener( this ) );
      restartButton.setEnabled( false );

      highscoresButton = ( Button ) findViewById( R.id.btn_highscores );
      highscoresButton.setOnClickListener( new HighscoresClickListener( this ) );

      undoButton = ( Button ) findViewById( R.id.btn_undo );
      undoButton.setEnabled( false );
      undoButton.setOnClickListener( new UndoClickListener( this ) );

      // Runs last, because resetGame uses every view looked up above.
      resetGame();
   }

   @Override
   protected void onPause()
   {
      super.onPause();

      // Uses the same test as showExitConfirm, so only a started, unfinished game is paused.
      if ( !game.isOver() && game.getElapsed() != 0 )
      {
         game.pause();
      }
   }

   @Override
   protected void onResume()
   {
      super.onResume();

      // Redraws the board each time the screen returns to the foreground.
      refreshBoard();
   }
}
