/*
 * Base class for this client's requests. The @Key fields are standard query parameters that
 * google-api-client puts into the URL when they are set. The overrides narrow the return type to
 * this class so that chained calls keep the subtype.
 */
package com.hs.score.api;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

public abstract class ScoreEntityRequest< T > extends AbstractGoogleJsonClientRequest< T >
{
   @Key
   private String alt;
   @Key
   private String fields;
   @Key
   private String key;
   /**
    * The Java field name differs from the parameter name, so the key is given explicitly.
    */
   @Key( "oauth_token" )
   private String oauthToken;
   @Key
   private Boolean prettyPrint;
   @Key
   private String quotaUser;
   @Key
   private String userIp;

   public ScoreEntityRequest( ScoreEntityClient client, String requestMethod, String uriTemplate,
                              Object httpContent, Class< T > responseClass )
   {
      super( client, requestMethod, uriTemplate, httpContent, responseClass );
   }

   @Override
   public final ScoreEntityClient getAbstractGoogleClient()
   {
      // The cast cannot fail, because the constructor only accepts a ScoreEntityClient.
      return ( ScoreEntityClient ) super.getAbstractGoogleClient();
   }

   @Override
   public ScoreEntityRequest< T > setRequestHeaders( HttpHeaders headers )
   {
      return ( ScoreEntityRequest< T > ) super.setRequestHeaders( headers );
   }

   @Override
   public ScoreEntityRequest< T > setDisableGZipContent( boolean disableGZipContent )
   {
      return ( ScoreEntityRequest< T > ) super.setDisableGZipContent( disableGZipContent );
   }

   @Override
   public ScoreEntityRequest< T > set( String parameterName, Object value )
   {
      return ( ScoreEntityRequest< T > ) super.set( parameterName, value );
   }
}
