/*
 * A continuation whose public fields hold a context, two states, pending work, an outcome and an
 * index across resumptions. invokeSuspend stores the result it resumes with and re-enters
 * TtsJobsKt.submitWithRetry, passing null for the five other arguments and itself last.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationBase {
   public AppContext context;
   public MutableState firstState;
   public PendingWork pending;
   public MutableState secondState;
   public WorkOutcome outcome;
   public int index;
   public Object result;
   public int label;

   public SuspendContinuation2(Continuation completion)
   {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      this.result = result;
      // marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return TtsJobsKt.submitWithRetry(null, null, null, null, null, this);
   }
}
