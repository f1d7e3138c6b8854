/*
 * Packages a one-argument callback together with the Chapter it should receive, so that the pair
 * can later run as an Action that takes no arguments.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable2 implements Action {
   public final int kind;
   public final Function1 action;
   public final Chapter target;

   public ActionRunnable2(Function1 action, Chapter target, int kind) {
      this.kind = kind;
      this.action = action;
      this.target = target;
   }

   @Override
   public final Object a() {
      // Every branch, the default included, calls action with target and returns Unit, so kind
      // never changes the outcome and any int value is accepted.
      switch (this.kind) {
         case 0:
            this.action.invoke(this.target);
            return Unit.INSTANCE;
         case 1:
            this.action.invoke(this.target);
            return Unit.INSTANCE;
         case 2:
            this.action.invoke(this.target);
            return Unit.INSTANCE;
         default:
            this.action.invoke(this.target);
            return Unit.INSTANCE;
      }
   }
}
