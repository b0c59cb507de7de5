package com.hs.error;

/**
 * The kinds of failure a score submission reports.
 */
public enum ScoreError
{
   /**
    * The server could not be reached, or the connection broke.
    */
   NETWORK,
   /**
    * The server answered with an error status.
    */
   SERVER
}
