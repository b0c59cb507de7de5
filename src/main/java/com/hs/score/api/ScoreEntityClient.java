/*
 * Builds request objects for a JSON score service. Each of list, search and insert creates a
 * request bound to this client, passes it through initialize, and returns it without executing it,
 * so the caller sets options and then calls execute. When the class loads, the static block checks
 * the google-api-client runtime and throws IllegalStateException unless the major version is 1 and
 * the minor version is at least 15.
 */
package com.hs.score.api;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Preconditions;
import com.hs.score.api.model.ScoreEntry;

import java.io.IOException;

public class ScoreEntityClient extends AbstractGoogleJsonClient
{
   static
   {
      Preconditions.checkState( GoogleUtils.MAJOR_VERSION.intValue() == 1
            && GoogleUtils.MINOR_VERSION.intValue() >= 15,
            "You are currently running with version %s of google-api-client. You need at least version 1.15 of " +
                  "google-api-client to run version 1.20.0 of the scoreEntityApi library.",
                  GoogleUtils.VERSION );
   }

   /**
    * Package-private, so code outside this package gets instances through the builder, whose
    * settings the base client keeps.
    */
   ScoreEntityClient( ClientBuilder builder )
   {
      super( builder );
   }

   public ScoreListRequest list( Integer rule, Integer tag ) throws IOException
   {
      ScoreListRequest req = new ScoreListRequest( this, rule, tag );
      // initialize runs before the request is returned, so any request initializer set on the
      // builder applies to every request this client creates.
      initialize( req );
      return req;
   }

   public ScoreSearchRequest search( Integer rule, Integer level, String tag, Integer moves ) throws IOException
   {
      ScoreSearchRequest req = new ScoreSearchRequest( this, rule, level, tag, moves );
      initialize( req );
      return req;
   }

   public ScoreInsertRequest insert( ScoreEntry content ) throws IOException
   {
      ScoreInsertRequest req = new ScoreInsertRequest( this, content );
      initialize( req );
      return req;
   }

   @Override
   protected void initialize( AbstractGoogleClientRequest< ? > request ) throws IOException
   {
      super.initialize( request );
   }
}
