/*
 * A dialog that shows an entry and sends it to the server through a SubmitTask. The caller's entry
 * and callback live only in fields. The fields are set before the dialog is added, so
 * onCreateDialog can read them. SubmitTask reads the same fields and reports back through
 * configure, showStatus and the callback.
 */
package com.hs;

import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.dialog.BaseDialog;
import com.hs.score.api.model.ScoreEntry;
import com.hs.score.api.model.ScoreResult;
import com.rendavex.R;

/**
 * A dialog that sends a score entry to the server off the UI thread and tells the callback how it
 * went. setupButtons only styles; this class wires its own buttons.
 */
public class ScoreSubmitter extends BaseDialog implements View.OnClickListener
{
   /**
    * Package-visible so SubmitTask can read them. They are not saved with the fragment, which is
    * why needsCaller returns true.
    */
   ScoreEntry entry;
   ScoreCallback callback;
   /**
    * Set only by submit, and read once when the dialog is built.
    */
   private boolean sendAtOnce;

   /**
    * Shows the entry; it is sent when the submit button is pressed.
    */
   public void show( FragmentManager manager, ScoreEntry entry, ScoreCallback callback )
   {
      // These must be set before show(manager), because onCreateDialog reads entry when it builds
      // the views.
      this.entry = entry;
      this.callback = callback;
      show( manager );
   }

   /**
    * Shows the dialog and sends the entry at once.
    */
   public void submit( FragmentManager manager, ScoreEntry entry, ScoreCallback callback )
   {
      sendAtOnce = true;
      show( manager, entry, callback );
   }

   /**
    * Shows the rank the server gave the entry.
    */
   public void configure( ScoreResult result )
   {
      showStatus( getString( R.string.rank, result.getRank() ) );
   }

   /**
    * Replaces the name-and-score text. SubmitTask calls it with an error message, and configure
    * calls it with the rank.
    */
   void showStatus( String text )
   {
      ( ( TextView ) getDialog().findViewById( R.id.s_text ) ).setText( text );
   }

   private void send( Dialog dialog )
   {
      // Hiding submit keeps a press during the send from starting a second SubmitTask.
      dialog.findViewById( R.id.btn_s_submit ).setVisibility( View.GONE );
      new SubmitTask( this ).execute();
   }

   @Override
   protected boolean needsCaller()
   {
      return true;
   }

   @Override
   protected int getLayoutId()
   {
      return R.layout.score_submit;
   }

   @Override
   public Dialog onCreateDialog( Bundle savedInstanceState )
   {
      Dialog dialog = super.onCreateDialog( savedInstanceState );
      ( ( TextView ) dialog.findViewById( R.id.s_text ) ).setText( entry.getName() + " " + getString( R.string.score ) + " " + entry.getScore() );
      dialog.findViewById( R.id.btn_s_submit ).setOnClickListener( this );
      dialog.findViewById( R.id.btn_s_cancel ).setOnClickListener( this );
      // The send starts here, not in submit, because send needs the dialog's views, which exist
      // only now.
      if ( sendAtOnce )
      {
         send( dialog );
      }
      return dialog;
   }

   @Override
   public void onClick( View v )
   {
      // Only submit and cancel are wired to this listener, so every other click is cancel, which
      // dismisses the dialog.
      if ( v.getId() == R.id.btn_s_submit )
      {
         send( getDialog() );
      }
      else
      {
         dismiss();
      }
   }
}
