package app.core;

import app.core.bb0;
import app.core.i23;
import app.core.tc0;

/**
 * Continuation for generateNote. It records the resume result and re-enters generateNote with
 * itself.
 */
public final class SuspendWrapper extends bb0 {
   public final BookAnalysisViewModel source;
   public Object result;
   public int state;
   public String label;

   public SuspendWrapper(BookAnalysisViewModel source, bb0 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      // Sets the sign bit of state to mark that this call is a resume.
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.source.generateNote(null, null, this);
      tc0 suspended = tc0.COROUTINE_SUSPENDED;
      // Suspension passes through unchanged. Any other outcome is wrapped in i23.
      return outcome == suspended ? outcome : new i23(outcome);
   }
}
