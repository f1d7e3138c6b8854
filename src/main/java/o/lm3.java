/*
 * Base continuation for suspend lambdas with a fixed arity. The arity is stored in d at
 * construction and reported through getArity.
 */
package o;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class lm3 extends ContinuationImpl implements z21 {
   public final int d;

   public lm3(int arity, Continuation completion) {
      super(completion);
      this.d = arity;
   }

   @Override
   public final int getArity() {
      return this.d;
   }

   @Override
   public final String toString() {
      // With a completion, the inherited text is used. Without one, d03.a is touched and e03.a
      // renders this object.
      if (this.getCompletion() != null) {
         return super.toString();
      } else {
         d03.a.getClass();
         String rendered = e03.a(this);
         Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
         return rendered;
      }
   }
}
