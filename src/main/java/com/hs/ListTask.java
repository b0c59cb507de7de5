/*
 * Runs the list request on a worker thread and turns the result into one text line per entry on
 * the UI thread. A failed request hands back null and keeps the exception text, which is then
 * shown as a toast.
 */
package com.hs;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.hs.score.api.model.ScoreEntry;
import com.rendavex.R;
import com.rendavex.engine.Game;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one rule's entries in the background and shows them as rank, name, score and time.
 */
class ListTask extends AsyncTask< Integer, Void, List< ScoreEntry > >
{
   final HSActivity activity;
   /**
    * Written on the worker thread and read in onPostExecute, which AsyncTask runs after
    * doInBackground returns.
    */
   private String message;

   ListTask( HSActivity activity )
   {
      this.activity = activity;
   }

   @Override
   protected List< ScoreEntry > doInBackground( Integer... rule )
   {
      try
      {
         // Only the first argument is used, and tag 0 is always sent with it.
         return ApiFactory.create().list( rule[ 0 ], 0 ).execute().getItems();
      }
      catch( IOException e )
      {
         message = e.getMessage();
         // A null result is the failure signal that onPostExecute checks.
         return null;
      }
   }

   @Override
   protected void onPostExecute( List< ScoreEntry > entries )
   {
      if ( entries == null )
      {
         Toast.makeText( activity, message, Toast.LENGTH_LONG ).show();
         return;
      }
      List< String > lines = new ArrayList< String >();
      for ( ScoreEntry e : entries )
      {
         // For example, rank 1, "High", score 40 and time 75 give "1.  High   40   1:15".
         lines.add( e.getRank() + ".  " + e.getName() + "   " + e.getScore() + "   " + Game.formatTime( e.getTime() ) );
      }
      ListView list = ( ListView ) activity.findViewById( R.id.hs_list );
      list.setAdapter( new ArrayAdapter< String >( activity, android.R.layout.simple_list_item_1, lines ) );
   }
}
