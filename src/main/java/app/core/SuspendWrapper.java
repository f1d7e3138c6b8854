/*
 * Continuation frame for a suspending generateNote call on the view model; when resumed, it
 * re-enters that call with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
   public final BookAnalysisViewModel source;
   public Object result;
   public int state;
   public String label;

   public SuspendWrapper(BookAnalysisViewModel source, ContinuationImpl completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of state while keeping its other bits, before the call is re-entered.
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.source.generateNote(null, null, this);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The suspension marker is passed through unchanged; any other outcome is boxed before it is
      // returned.
      return outcome == suspended ? outcome : ResultBoxing.box(outcome);
   }
}
