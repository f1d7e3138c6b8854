package app.core;

/**
 * Kind 0 treats the target as a MeasuringNode and any other kind as a CoordinateMapper. A
 * mismatched target fails with ClassCastException when read.
 */
public final class LayoutDirectionScope extends PlacementContext {
   public final int kind;
   public final Object target;

   public LayoutDirectionScope(int var1, Object var2) {
      super();
      this.kind = var1;
      this.target = var2;
   }

   @Override
   public Direction direction() {
      switch (this.kind) {
         case 0:
            return ((MeasuringNode)this.target).getLayoutDirection();
         default:
            return ((CoordinateMapper)this.target).getNodeLayoutDirection();
      }
   }

   @Override
   public int parentWidth() {
      switch (this.kind) {
         case 0:
            return ((MeasuringNode)this.target).width();
         default:
            return ((CoordinateMapper)this.target).getRoot().layout.measured.width;
      }
   }
}
