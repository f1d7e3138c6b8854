package o;

import kotlin.jvm.functions.Function1;

public final class lo0 extends bb0 {
   public Function1 d;
   public qm3 e;
   public pe2 f;
   public qm3 g;
   public zz2 h;
   public Object i;
   public int j;

   public lo0(ab0 completion) {
      super(completion);
   }

   @Override
   public final Object m(Object result) {
      this.i = result;
      // Sets the sign bit of j, then re-enters mo0.g with this object as its state.
      this.j |= Integer.MIN_VALUE;
      return mo0.g(null, 0L, null, this);
   }
}
