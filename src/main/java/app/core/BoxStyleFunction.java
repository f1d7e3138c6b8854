/*
 * Single-argument function that styles a box in one of two ways, chosen by variant, and returns
 * Unit so it can stand in for a Kotlin lambda. Variant 0 casts its argument to a graphics-layer
 * scope and, only when enabled, sets the layer's scale, shadow elevation and shape. Any other
 * variant casts its argument to a draw scope. It paints a two-stop color list through a drawing
 * helper, preceded by a solid backdrop fill when enabled.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import app.core.b40;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.core.px2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BoxStyleFunction implements Function1 {
   public final int variant;
   public final boolean enabled;

   public BoxStyleFunction(int variant, boolean enabled) {
      this.variant = variant;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.variant) {
         case 0: {
            GraphicsLayerScope layer = (GraphicsLayerScope)arg;
            Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
            // When disabled, the layer is left untouched, so the scope's current transform stays
            // as it is.
            if (this.enabled) {
               layer.setScaleX(1.02F);
               layer.setScaleY(1.02F);
               layer.setShadowElevation(24.0F);
               layer.setShape(px2.c);
            }

            return Unit.INSTANCE;
         }
         default: {
            DrawScope scope = (DrawScope)arg;
            Float startStop = 0.0F;
            Intrinsics.checkNotNullParameter(scope, "$this$drawBehind");
            // Disabled: stops sit at positions 0 and 1, both derived from the same base color with
            // factors 0.6 and 0.26.
            if (!this.enabled) {
               ChunkPair[] stops = new ChunkPair[2];
               long topColor = b40.c(0.6F, b40.c);
               stops[0] = new ChunkPair(startStop, new b40(topColor));
               Float endStop = 1.0F;
               long bottomColor = b40.c(0.26F, b40.c);
               stops[1] = new ChunkPair(endStop, new b40(bottomColor));
               mp0.G(scope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0F, null, 126);
            } else {
               // Enabled: the backdrop fill is drawn first and the stops at positions 0 and 0.5
               // are drawn over it. Swapping the two calls would paint the fill over the stops.
               mp0.K(scope, b40.c(0.92F, ThemeColors.backdrop), 0L, 0L, 0.0F, null, 126);
               ChunkPair[] stops = new ChunkPair[2];
               long topColor = b40.c(0.3F, b40.c);
               stops[0] = new ChunkPair(startStop, new b40(topColor));
               Float midStop = 0.5F;
               long midColor = b40.f;
               stops[1] = new ChunkPair(midStop, new b40(midColor));
               mp0.G(scope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0F, null, 126);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
