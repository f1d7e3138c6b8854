package o;

import androidx.compose.ui.node.LayoutNode.LayoutState;

public abstract class ln1 {
   public static final int[] $SwitchMap$o$in1;

   static {
      int[] map = new int[LayoutState.values().length];
      try {
         LayoutState state = LayoutState.Measuring;
         // Only the Measuring entry maps to case 1; every other entry stays 0, the default branch.
         map[state.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$o$in1 = map;
   }
}
