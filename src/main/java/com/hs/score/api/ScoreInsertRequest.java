/*
 * Sends the entry as the JSON body of a POST to "insert", and parses the reply as a ScoreResult.
 */
package com.hs.score.api;

import com.hs.score.api.model.ScoreEntry;
import com.hs.score.api.model.ScoreResult;

/**
 * Stores an entry; the result holds its rank among the entries of its rule.
 */
public class ScoreInsertRequest extends ScoreEntityRequest< ScoreResult >
{
   ScoreInsertRequest( ScoreEntityClient client, ScoreEntry content )
   {
      super( client, "POST", "insert", content, ScoreResult.class );
   }
}
