package com.rendavex;

import android.os.AsyncTask;
import android.widget.Toast;

import com.hs.ApiFactory;
import com.hs.score.api.ScoreEntityClient;

import java.io.IOException;

class SyncTask extends AsyncTask< Void, Void, Void >
{
   final SyncClickListener activity;

   SyncTask( SyncClickListener l )
   {
      activity = l;
   }

   @Override
   protected Void doInBackground( Void... params )
   {
      ScoreEntityClient api = ApiFactory.create();
      try
      {
         // The response and any IOException are both discarded, so "done" is shown whether or not
         // the call succeeded.
         api.list( 0, 0 ).execute();
      }
      catch( IOException e )
      {
      }

      return null;
   }

   @Override
   protected void onPostExecute( Void result )
   {
      super.onPostExecute( result );
      Toast.makeText( activity.activity.getApplicationContext(), "done", Toast.LENGTH_SHORT ).show();
   }
}
