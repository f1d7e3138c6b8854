/*
 * Acts as a Compose Modifier with no elements: all yields true and any false without calling the
 * predicate, both folds return the initial value unchanged, and then returns the other modifier,
 * so chaining onto it adds nothing. EMPTY and INSTANCE refer to one shared object.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements Modifier {
   public static final EmptyModifier EMPTY = new EmptyModifier();
   /** EMPTY under the name other callers use. */
   public static final EmptyModifier INSTANCE = EMPTY;

   @Override
   public final boolean all(Function1 predicate) {
      return true;
   }

   @Override
   public final boolean any(Function1 predicate) {
      return false;
   }

   @Override
   public final Object foldIn(Object initial, Function2 operation) {
      return initial;
   }

   @Override
   public final Object foldOut(Object initial, Function2 operation) {
      return initial;
   }

   @Override
   public final String toString() {
      return "Modifier";
   }

   @Override
   public final Modifier then(Modifier other) {
      return other;
   }
}
