/*
 * The two outcomes a submission reports; exactly one of them is called per SubmitTask.
 */
package com.hs;

import com.hs.error.ScoreError;
import com.hs.score.api.model.ScoreResult;

/**
 * Told on the UI thread how a score submission ended.
 */
public interface ScoreCallback
{
   void onSuccess( ScoreResult result );

   void onError( ScoreError error, String message );
}
