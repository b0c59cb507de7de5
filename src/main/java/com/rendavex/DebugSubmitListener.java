/*
 * On click, fills a score entry with fixed test values plus a random score and move count, then
 * opens the submit dialog with a callback that ignores the outcome. MainActivity wires it only in
 * debug builds.
 */
package com.rendavex;

import android.view.View;

import com.hs.score.api.model.ScoreEntry;
import com.rendavex.dialog.ScoreSubmitDialog;

class DebugSubmitListener implements View.OnClickListener
{
   final MainActivity activity;

   DebugSubmitListener( MainActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onClick( View v )
   {
      ScoreEntry entry = new ScoreEntry();
      entry.setRule( 0 );
      // Math.random returns less than 1, so score and moves both fall between 0 and 99.
      entry.setScore( ( int ) ( Math.random() * 100 ) );
      entry.setUserId( -1 );
      entry.setTag( "asd" );
      entry.setName( "" );
      entry.setComment( "test" );
      entry.setLevel( 0 );
      entry.setMoves( ( int ) ( 100 * Math.random() ) );

      ScoreSubmitDialog dialog = new ScoreSubmitDialog();
      dialog.show( activity.getFragmentManager(), entry, new DebugSubmitCallback( this ) );
   }
}
