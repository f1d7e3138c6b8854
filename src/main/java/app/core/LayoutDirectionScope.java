/*
 * Supplies layout direction and parent width from one of two sources, chosen by kind. Kind 0 reads
 * a LookaheadCapablePlaceable's direction and measured width. Any other kind reads an Owner's
 * direction and its root node's width. The target must match the kind, or the cast throws
 * ClassCastException.
 */
package app.core;

import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutDirectionScope extends PlacementContext {
   public final int kind;
   public final Object target;

   public LayoutDirectionScope(int var1, Object var2) {
      super();
      this.kind = var1;
      this.target = var2;
   }

   @Override
   public LayoutDirection direction() {
      switch (this.kind) {
         case 0:
            return ((LookaheadCapablePlaceable)this.target).getLayoutDirection();
         default:
            return ((Owner)this.target).getLayoutDirection();
      }
   }

   @Override
   public int parentWidth() {
      switch (this.kind) {
         case 0:
            return ((LookaheadCapablePlaceable)this.target).getMeasuredWidth();
         default:
            return ((Owner)this.target).getRoot().getWidth();
      }
   }
}
