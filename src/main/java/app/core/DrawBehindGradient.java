/*
 * Draw-behind callback that paints a background onto the given DrawingScope by stacking color
 * fills and two-stop gradient brushes, chosen by kind and animated. The non-animated form of each
 * kind is a single brush fading between two alphas of ColorValue.shade. The animated form adds
 * baseColor as a translucent fill and a shade-to-clear brush that ends at offset 0.5. Each layer
 * is drawn over the previous one, so the call order inside a branch decides what shows on top.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DrawBehindGradient implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own alphas, and any other value takes
     * the default branch, which draws exactly like kind 1.
     */
    public final int kind;
    /**
     * When true, invoke layers baseColor under a shade brush; when false, baseColor is never read.
     */
    public final boolean animated;
    public final long baseColor;

    /**
     * The parameter order (kind, baseColor, animated) differs from the field order, so positional
     * callers must pass the color second.
     */
    public DrawBehindGradient(int kind, long baseColor, boolean animated) {
        this.kind = kind;
        this.animated = animated;
        this.baseColor = baseColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope) obj;
        // Example: kind 2 with animated true fills baseColor at alpha 0.16, then draws a brush
        // from shade at alpha 0.4 at offset 0 to clear at 0.5; kind 7 falls to default and draws
        // like kind 1. Every branch returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                Float startOffset = Float.valueOf(0.0f);
                Checks.checkParameter("$this$drawBehind", drawScope);
                if (this.animated) {
                    ChunkPair[] stops = new ChunkPair[2];
                    stops[0] = new ChunkPair(startOffset, new ColorValue(ColorValue.withAlpha(0.34f, ColorValue.shade)));
                    stops[1] = new ChunkPair(Float.valueOf(1.0f), new ColorValue(ColorValue.clear));
                    long color = this.baseColor;
                    // This brush is drawn before the 0.92-alpha baseColor fill, so that fill
                    // covers most of it; the 0.3-alpha overlay drawn next sits on top of both.
                    DrawingScope.fillBrush(drawScope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0f, null, 126);
                    DrawingScope.fillColor(drawScope, ColorValue.withAlpha(0.92f, color), 0L, 0L, 0.0f, null, 126);
                    ChunkPair[] overlayStops = new ChunkPair[2];
                    overlayStops[0] = new ChunkPair(startOffset, new ColorValue(ColorValue.withAlpha(0.3f, ColorValue.shade)));
                    overlayStops[1] = new ChunkPair(Float.valueOf(0.5f), new ColorValue(ColorValue.clear));
                    DrawingScope.fillBrush(drawScope, SharedHelper.fromPairsDefault(overlayStops), 0L, 0L, 0.0f, null, 126);
                } else {
                    // Non-animated kind 0 ignores baseColor and draws one brush from shade at
                    // alpha 0.62 to shade at alpha 0.26.
                    ChunkPair[] stops = new ChunkPair[2];
                    stops[0] = new ChunkPair(startOffset, new ColorValue(ColorValue.withAlpha(0.62f, ColorValue.shade)));
                    stops[1] = new ChunkPair(Float.valueOf(1.0f), new ColorValue(ColorValue.withAlpha(0.26f, ColorValue.shade)));
                    DrawingScope.fillBrush(drawScope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 1:
                Float startOffset1 = Float.valueOf(0.0f);
                Checks.checkParameter("$this$drawBehind", drawScope);
                if (this.animated) {
                    // Kinds 1, 2 and default share this animated pattern: a faint 0.16-alpha
                    // baseColor wash, then a shade brush fading to clear by offset 0.5, with only
                    // the starting alpha differing (0.38, 0.4, 0.38).
                    DrawingScope.fillColor(drawScope, ColorValue.withAlpha(0.16f, this.baseColor), 0L, 0L, 0.0f, null, 126);
                    ChunkPair[] stops = new ChunkPair[2];
                    stops[0] = new ChunkPair(startOffset1, new ColorValue(ColorValue.withAlpha(0.38f, ColorValue.shade)));
                    stops[1] = new ChunkPair(Float.valueOf(0.5f), new ColorValue(ColorValue.clear));
                    DrawingScope.fillBrush(drawScope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0f, null, 126);
                } else {
                    ChunkPair[] stops = new ChunkPair[2];
                    stops[0] = new ChunkPair(startOffset1, new ColorValue(ColorValue.withAlpha(0.6f, ColorValue.shade)));
                    stops[1] = new ChunkPair(Float.valueOf(1.0f), new ColorValue(ColorValue.withAlpha(0.26f, ColorValue.shade)));
                    DrawingScope.fillBrush(drawScope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            // Kind 2 is the only kind with distinct alphas: 0.4 when animated, and 0.58 to 0.24
            // when not.
            case 2:
                Float startOffset2 = Float.valueOf(0.0f);
                Checks.checkParameter("$this$drawBehind", drawScope);
                if (this.animated) {
                    DrawingScope.fillColor(drawScope, ColorValue.withAlpha(0.16f, this.baseColor), 0L, 0L, 0.0f, null, 126);
                    ChunkPair[] stops = new ChunkPair[2];
                    stops[0] = new ChunkPair(startOffset2, new ColorValue(ColorValue.withAlpha(0.4f, ColorValue.shade)));
                    stops[1] = new ChunkPair(Float.valueOf(0.5f), new ColorValue(ColorValue.clear));
                    DrawingScope.fillBrush(drawScope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0f, null, 126);
                } else {
                    ChunkPair[] stops = new ChunkPair[2];
                    stops[0] = new ChunkPair(startOffset2, new ColorValue(ColorValue.withAlpha(0.58f, ColorValue.shade)));
                    stops[1] = new ChunkPair(Float.valueOf(1.0f), new ColorValue(ColorValue.withAlpha(0.24f, ColorValue.shade)));
                    DrawingScope.fillBrush(drawScope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, negative values included, lands here and draws
            // exactly like kind 1.
            default:
                Float startOffset3 = Float.valueOf(0.0f);
                Checks.checkParameter("$this$drawBehind", drawScope);
                if (this.animated) {
                    DrawingScope.fillColor(drawScope, ColorValue.withAlpha(0.16f, this.baseColor), 0L, 0L, 0.0f, null, 126);
                    ChunkPair[] stops = new ChunkPair[2];
                    stops[0] = new ChunkPair(startOffset3, new ColorValue(ColorValue.withAlpha(0.38f, ColorValue.shade)));
                    stops[1] = new ChunkPair(Float.valueOf(0.5f), new ColorValue(ColorValue.clear));
                    DrawingScope.fillBrush(drawScope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0f, null, 126);
                } else {
                    ChunkPair[] stops = new ChunkPair[2];
                    stops[0] = new ChunkPair(startOffset3, new ColorValue(ColorValue.withAlpha(0.6f, ColorValue.shade)));
                    stops[1] = new ChunkPair(Float.valueOf(1.0f), new ColorValue(ColorValue.withAlpha(0.26f, ColorValue.shade)));
                    DrawingScope.fillBrush(drawScope, SharedHelper.fromPairsDefault(stops), 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
        }
    }
}
