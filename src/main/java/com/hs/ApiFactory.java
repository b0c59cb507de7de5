/*
 * Builds the score service client that every server call in this package uses. It reads the server
 * address each time it is called, so changing the "hs.url" property takes effect on the next
 * request.
 */
package com.hs;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.hs.score.api.ClientBuilder;
import com.hs.score.api.ScoreEntityClient;

public class ApiFactory
{
   /**
    * The server's root URL comes from the system property "hs.url" and defaults to port 8080 of
    * this machine.
    */
   public static ScoreEntityClient create()
   {
      String rootUrl = System.getProperty( "hs.url", "http://localhost:8080/" );
      // Each call makes a fresh transport and client. Nothing is cached between requests.
      return new ClientBuilder( new NetHttpTransport(), GsonFactory.getDefaultInstance(), rootUrl ).build();
   }
}
