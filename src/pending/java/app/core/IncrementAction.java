package app.core;

import app.core.a72;
import app.core.q21;
import app.core.ry3;

public final class IncrementAction implements q21 {
   public final int current;
   public final int max;
   public final a72 target;

   public IncrementAction(int current, int max, a72 target) {
      this.current = current;
      this.max = max;
      this.target = target;
   }

   @Override
   public final Object a() {
      // Sets current + 1 only while current is below max - 1, so with max 5 the value stops at 4.
      int last = this.max - 1;
      if (this.current < last) {
         a72 state = this.target;
         Integer next = this.current + 1;
         state.setValue(next);
      }

      return ry3.a;
   }
}
