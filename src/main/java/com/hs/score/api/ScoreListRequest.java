/*
 * Sends a GET to "list/{rule}". The rule field fills the path, and tag goes in the query string.
 */
package com.hs.score.api;

import com.google.api.client.util.Key;
import com.hs.score.api.model.ScoreResult;

/**
 * Lists the entries of one rule, best first.
 */
public class ScoreListRequest extends ScoreEntityRequest< ScoreResult >
{
   @Key
   private Integer rule;
   @Key
   private Integer tag;

   ScoreListRequest( ScoreEntityClient client, Integer rule, Integer tag )
   {
      // Because the @Key field named rule matches {rule}, it is expanded into the path instead of
      // the query.
      super( client, "GET", "list/{rule}", null, ScoreResult.class );
      this.rule = rule;
      this.tag = tag;
   }
}
