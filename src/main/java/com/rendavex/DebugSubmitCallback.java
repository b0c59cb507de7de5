/*
 * Callback for the debug score submission; it ignores both success and error, so neither result
 * produces a visible reaction.
 */
package com.rendavex;

import com.hs.ScoreCallback;
import com.hs.error.ScoreError;
import com.hs.score.api.model.ScoreResult;

class DebugSubmitCallback implements ScoreCallback
{
   final DebugSubmitListener debugListener;

   DebugSubmitCallback( DebugSubmitListener listener )
   {
      this.debugListener = listener;
   }

   @Override
   public void onSuccess( ScoreResult result )
   {
   }

   @Override
   public void onError( ScoreError error, String message )
   {
   }
}
