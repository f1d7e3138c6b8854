/*
 * Holds the locals of suspend function mo0.g across suspension. invokeSuspend stores the resumed
 * result in i, sets the sign bit of j and calls mo0.g again with this object.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class lo0 extends ContinuationImpl {
   public Function1 d;
   public qm3 e;
   public pe2 f;
   public qm3 g;
   public zz2 h;
   public Object i;
   public int j;

   public lo0(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.i = result;
      // Setting the sign bit of j before re-entering mo0.g marks this call as a resumption through
      // this same object.
      this.j |= Integer.MIN_VALUE;
      return mo0.g(null, 0L, null, this);
   }
}
