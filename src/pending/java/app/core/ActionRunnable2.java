package app.core;

import kotlin.jvm.functions.Function1;

import app.core.q21;
import app.core.ry3;

public final class ActionRunnable2 implements q21 {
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
      // All four kinds make the same call, action on target, so kind never changes the outcome.
      switch (this.kind) {
         case 0:
            this.action.invoke(this.target);
            return ry3.a;
         case 1:
            this.action.invoke(this.target);
            return ry3.a;
         case 2:
            this.action.invoke(this.target);
            return ry3.a;
         default:
            this.action.invoke(this.target);
            return ry3.a;
      }
   }
}
