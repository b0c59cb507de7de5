/*
 * Configures the client for the score service. Every request path is resolved below rootUrl plus
 * "scores/v1/".
 */
package com.hs.score.api;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

public class ClientBuilder extends AbstractGoogleJsonClient.Builder
{
   public ClientBuilder( HttpTransport transport, JsonFactory jsonFactory, String rootUrl )
   {
      // The arguments are the service path, no request initializer, and false, which means
      // responses are not wrapped in a "data" object.
      super( transport, jsonFactory, rootUrl, "scores/v1/", null, false );
   }

   @Override
   public ScoreEntityClient build()
   {
      return new ScoreEntityClient( this );
   }
}
