/*
 * Sends a GET to "search" with each @Key field as a query parameter. A null field is left out of
 * the URL, so the server gets no filter for it.
 */
package com.hs.score.api;

import com.google.api.client.util.Key;
import com.hs.score.api.model.ScoreResult;

/**
 * Finds the entries that match every parameter given; a null parameter matches all.
 */
public class ScoreSearchRequest extends ScoreEntityRequest< ScoreResult >
{
   @Key
   private Integer rule;
   @Key
   private Integer level;
   @Key
   private String tag;
   @Key
   private Integer moves;

   ScoreSearchRequest( ScoreEntityClient client, Integer rule, Integer level, String tag, Integer moves )
   {
      // There is no body and no path variable; the four fields are the whole query.
      super( client, "GET", "search", null, ScoreResult.class );
      this.rule = rule;
      this.level = level;
      this.tag = tag;
      this.moves = moves;
   }
}
