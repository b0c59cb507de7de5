/*
 * Sends the submitter's entry on a worker thread, sorts any failure into a ScoreError, and reports
 * back on the UI thread. The dialog's status line and then the callback are updated.
 */
package com.hs;

import android.os.AsyncTask;

import com.google.api.client.http.HttpResponseException;
import com.hs.error.ScoreError;
import com.hs.score.api.model.ScoreResult;

import java.io.IOException;

/**
 * Inserts the submitter's entry in the background, then reports on the UI thread.
 */
class SubmitTask extends AsyncTask< Void, Void, ScoreResult >
{
   final ScoreSubmitter submitter;
   /**
    * Stays null on success. onPostExecute branches on this field, not on the result.
    */
   private ScoreError error;
   private String message;

   SubmitTask( ScoreSubmitter submitter )
   {
      this.submitter = submitter;
   }

   @Override
   protected ScoreResult doInBackground( Void... params )
   {
      try
      {
         return ApiFactory.create().insert( submitter.entry ).execute();
      }
      catch( IOException e )
      {
         // HttpResponseException means the server answered with an error status. Any other
         // IOException counts as a network failure.
         error = e instanceof HttpResponseException ? ScoreError.SERVER : ScoreError.NETWORK;
         message = e.getMessage();
         return null;
      }
   }

   @Override
   protected void onPostExecute( ScoreResult result )
   {
      if ( error == null )
      {
         // The rank is written to the dialog before the callback runs.
         submitter.configure( result );
         submitter.callback.onSuccess( result );
      }
      else
      {
         submitter.showStatus( message );
         submitter.callback.onError( error, message );
      }
   }
}
