/*
 * The JSON form of one score, used both as the insert body and in returned lists. Each @Key field
 * maps to the JSON key with the same name. The setters return this so that tests and callers can
 * build an entry in one chain. The boxed types let a field be absent, as rank is on an entry not
 * yet stored.
 */
package com.hs.score.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * One score on the server. The time is in seconds; the rank, from 1, is filled in by the server.
 */
public final class ScoreEntry extends GenericJson
{
   @Key
   private String name;
   /**
    * rule, level, moves, tag, userId and comment have no getters. GenericJson.get by key still
    * reads them, as get("comment") does in the tests.
    */
   @Key
   private Integer rule;
   @Key
   private Integer score;
   /**
    * A count of seconds; ListTask formats it with Game.formatTime, so 75 shows as 1:15.
    */
   @Key
   private Integer time;
   @Key
   private Integer level;
   @Key
   private Integer moves;
   @Key
   private String tag;
   @Key
   private Integer userId;
   @Key
   private String comment;
   @Key
   private Integer rank;

   public String getName()
   {
      return name;
   }

   public ScoreEntry setName( String name )
   {
      this.name = name;
      return this;
   }

   public ScoreEntry setRule( Integer rule )
   {
      this.rule = rule;
      return this;
   }

   public Integer getScore()
   {
      return score;
   }

   public ScoreEntry setScore( Integer score )
   {
      this.score = score;
      return this;
   }

   public Integer getTime()
   {
      return time;
   }

   public ScoreEntry setTime( Integer time )
   {
      this.time = time;
      return this;
   }

   public ScoreEntry setLevel( Integer level )
   {
      this.level = level;
      return this;
   }

   public ScoreEntry setMoves( Integer moves )
   {
      this.moves = moves;
      return this;
   }

   public ScoreEntry setTag( String tag )
   {
      this.tag = tag;
      return this;
   }

   public ScoreEntry setUserId( Integer userId )
   {
      this.userId = userId;
      return this;
   }

   public ScoreEntry setComment( String comment )
   {
      this.comment = comment;
      return this;
   }

   public Integer getRank()
   {
      return rank;
   }

   public ScoreEntry setRank( Integer rank )
   {
      this.rank = rank;
      return this;
   }
}
