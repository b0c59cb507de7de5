/*
 * One reply type for both insert and listing. An insert reply fills rank, and a list or search
 * reply fills items.
 */
package com.hs.score.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ScoreResult extends GenericJson
{
   /**
    * The rank of an inserted entry, from 1.
    */
   @Key
   private Integer rank;
   /**
    * The entries listed, best first.
    */
   @Key
   private List< ScoreEntry > items;

   public Integer getRank()
   {
      return rank;
   }

   public List< ScoreEntry > getItems()
   {
      return items;
   }
}
