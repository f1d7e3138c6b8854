/*
 * Holds the locals of suspend function nq1.b across suspension, including three ints and three
 * floats. invokeSuspend stores the result in s, sets the sign bit of u and calls nq1.b again with
 * this object.
 */
package o;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class lq1 extends ContinuationImpl {
   public cr1 d;
   public wz2 e;
   public a03 f;
   public yz2 g;
   public int h;
   public int i;
   public int j;
   public float k;
   public float l;
   public float o_3;
   public Object s;
   public int u;

   public lq1(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.s = result;
      // Setting the sign bit of u before re-entering nq1.b marks the call as a resumption through
      // this same object.
      this.u |= Integer.MIN_VALUE;
      return nq1.b(null, 0, 0, null, this);
   }
}
