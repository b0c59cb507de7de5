/*
 * Debug check of the score service. A list call with rule 0 and tag 0 runs off the main thread,
 * then a toast on the UI thread reports whether it succeeded.
 */
package com.rendavex;

import android.os.AsyncTask;
import android.widget.Toast;

import com.hs.ApiFactory;
import com.hs.score.api.ScoreEntityClient;

import java.io.IOException;

class SyncTask extends AsyncTask< Void, Void, Void >
{
   final SyncClickListener listener;
   /**
    * Set in doInBackground and read in onPostExecute; AsyncTask runs these in order, so the value
    * is visible when read.
    */
   IOException error;

   SyncTask( SyncClickListener l )
   {
      listener = l;
   }

   @Override
   protected Void doInBackground( Void... params )
   {
      ScoreEntityClient api = ApiFactory.create();
      try
      {
         // The response is discarded; a failed call is kept so that "failed" is shown, not "done".
         api.list( 0, 0 ).execute();
      }
      catch( IOException e )
      {
         error = e;
      }

      return null;
   }

   @Override
   protected void onPostExecute( Void result )
   {
      super.onPostExecute( result );
      // Uses the application context rather than the listener's activity for the toast.
      Toast.makeText( listener.activity.getApplicationContext(), error == null ? "done" : "failed", Toast.LENGTH_SHORT ).show();
   }
}
