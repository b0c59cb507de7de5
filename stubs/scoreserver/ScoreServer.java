/*
 * Stand-in for the highscore server, not the real one: it keeps the scores in memory and answers
 * ScoreEntityClient's list, search and insert over HTTP on a port of this machine (loopback only).
 * Start it by itself with: mvn -q test-compile exec:java -Dexec.args=8080
 */
package scoreserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Keeps score entries in memory and serves them over HTTP on the loopback address, under
 * /scores/v1/, with one synchronized handler. A POST to insert reads a JSON entry, gunzipping the
 * body when Content-Encoding is gzip, drops any rank it carries, stores it and answers with its
 * rank. list/<rule> and search (rule, level, tag and moves query keys) answer with copies of
 * entries whose values match exactly, higher score first, then shorter time, each ranked within
 * its rule. Any other call gets 404.
 */
public class ScoreServer
{
   private static final String PATH = "/scores/v1/";

   /**
    * Higher score first; on equal scores the shorter time.
    */
   private static final Comparator< JsonObject > BEST_FIRST =
         Comparator.comparingInt( ( JsonObject e ) -> -number( e, "score" ) ).thenComparingInt( e -> number( e, "time" ) );

   private final List< JsonObject > entries = new ArrayList<>();
   private final HttpServer server;

   public ScoreServer( int port ) throws IOException
   {
      server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), port ), 0 );
      server.createContext( PATH, this::handle );
      server.start();
   }

   public static void main( String[] args ) throws IOException
   {
      ScoreServer server = new ScoreServer( args.length > 0 ? Integer.parseInt( args[ 0 ] ) : 8080 );
      System.out.println( "score server at http://localhost:" + server.getPort() + "/" );
   }

   public int getPort()
   {
      return server.getAddress().getPort();
   }

   public void stop()
   {
      server.stop( 0 );
   }

   private static int number( JsonObject entry, String key )
   {
      return entry.has( key ) ? entry.get( key ).getAsInt() : 0;
   }

   /**
    * 1 + the number of better entries of the same rule.
    */
   private int rank( JsonObject entry )
   {
      int rank = 1;
      for ( JsonObject other : entries )
      {
         if ( number( other, "rule" ) == number( entry, "rule" ) && BEST_FIRST.compare( other, entry ) < 0 )
         {
            rank++;
         }
      }
      return rank;
   }

   /**
    * The entries whose values equal every given filter, best first, each with its rank.
    */
   private JsonArray matching( Map< String, String > filter )
   {
      List< JsonObject > found = new ArrayList<>();
      for ( JsonObject entry : entries )
      {
         boolean match = true;
         for ( Map.Entry< String, String > f : filter.entrySet() )
         {
            match &= entry.has( f.getKey() ) && entry.get( f.getKey() ).getAsString().equals( f.getValue() );
         }
         if ( match )
         {
            JsonObject copy = entry.deepCopy();
            copy.addProperty( "rank", rank( entry ) );
            found.add( copy );
         }
      }
      found.sort( BEST_FIRST );
      JsonArray items = new JsonArray();
      found.forEach( items::add );
      return items;
   }

   private static Map< String, String > query( String raw, String... keys )
   {
      Map< String, String > all = new HashMap<>();
      for ( String pair : raw == null ? new String[ 0 ] : raw.split( "&" ) )
      {
         String[] kv = pair.split( "=", 2 );
         all.put( URLDecoder.decode( kv[ 0 ], StandardCharsets.UTF_8 ), kv.length > 1 ? URLDecoder.decode( kv[ 1 ], StandardCharsets.UTF_8 ) : "" );
      }
      Map< String, String > picked = new HashMap<>();
      for ( String key : keys )
      {
         if ( all.containsKey( key ) )
         {
            picked.put( key, all.get( key ) );
         }
      }
      return picked;
   }

   private synchronized void handle( HttpExchange exchange ) throws IOException
   {
      String call = exchange.getRequestURI().getPath().substring( PATH.length() );
      JsonObject answer = new JsonObject();
      if ( call.equals( "insert" ) && exchange.getRequestMethod().equals( "POST" ) )
      {
         InputStream body = exchange.getRequestBody();
         if ( "gzip".equals( exchange.getRequestHeaders().getFirst( "Content-Encoding" ) ) )
         {
            body = new GZIPInputStream( body );
         }
         JsonObject entry = JsonParser.parseReader( new InputStreamReader( body, StandardCharsets.UTF_8 ) ).getAsJsonObject();
         entry.remove( "rank" );
         entries.add( entry );
         answer.addProperty( "rank", rank( entry ) );
      }
      else if ( call.startsWith( "list/" ) )
      {
         answer.add( "items", matching( Map.of( "rule", call.substring( "list/".length() ) ) ) );
      }
      else if ( call.equals( "search" ) )
      {
         answer.add( "items", matching( query( exchange.getRequestURI().getRawQuery(), "rule", "level", "tag", "moves" ) ) );
      }
      else
      {
         exchange.sendResponseHeaders( 404, -1 );
         exchange.close();
         return;
      }
      byte[] out = answer.toString().getBytes( StandardCharsets.UTF_8 );
      exchange.getResponseHeaders().set( "Content-Type", "application/json; charset=UTF-8" );
      exchange.sendResponseHeaders( 200, out.length );
      exchange.getResponseBody().write( out );
      exchange.close();
   }
}
