/*
 * An Action that advances an integer MutableState to current plus one, unless current is already
 * the last index, max minus one.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IncrementAction implements Action {
   public final int current;
   public final int max;
   public final MutableState target;

   public IncrementAction(int current, int max, MutableState target) {
      this.current = current;
      this.max = max;
      this.target = target;
   }

   @Override
   public final Object a() {
      int last = this.max - 1;
      // With max 5, current 3 sets the state to 4, while current 4 leaves it untouched. The
      // captured current is compared, never the state's present value.
      if (this.current < last) {
         MutableState state = this.target;
         Integer next = this.current + 1;
         state.setValue(next);
      }

      return Unit.INSTANCE;
   }
}
