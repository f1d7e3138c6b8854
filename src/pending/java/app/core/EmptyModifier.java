package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Identity modifier. then returns the other modifier as is, and foldIn returns the initial value
 * untouched.
 */
public final class EmptyModifier implements ComposeModifier {
   public static final EmptyModifier EMPTY = new EmptyModifier();

   @Override
   public final boolean anyMatch(Function1 predicate) {
      return true;
   }

   @Override
   public final Object foldIn(Object initial, FoldOperation operation) {
      return initial;
   }

   @Override
   public final String toString() {
      return "Modifier";
   }

   @Override
   public final ComposeModifier then(ComposeModifier other) {
      return other;
   }
}
