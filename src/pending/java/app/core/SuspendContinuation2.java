package app.core;

public final class SuspendContinuation2 extends ContinuationBase {
   public AppContext context;
   public StateHolder firstState;
   public PendingWork pending;
   public StateHolder secondState;
   public WorkOutcome outcome;
   public int index;
   public Object result;
   public int label;

   public SuspendContinuation2(ContinuationCallback completion)
   {
      super(completion);
   }

   /**
    * Saves the result, flags label, then re-enters submitWithRetry with nulls for every argument
    * except this continuation.
    */
   @Override
   public final Object invokeSuspend(Object result)
   {
      this.result = result;
      // marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return TtsJobsKt.submitWithRetry(null, null, null, null, null, this);
   }
}
