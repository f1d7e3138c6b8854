/*
 * Animation blocks driven by one shared progress value and chosen by kind. Kind 0 builds a
 * horizontal integer offset. Kinds 1 and 2 apply the same fade, grow and slide-down transform. Any
 * other kind applies a lighter fade and scale. Each call reads the current progress, so every run
 * reflects the latest animated value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class GraphicsLayerBlock implements Function1 {
    public final int kind;

    @Override
    public Object invoke(Object receiver) {
        switch (this.kind) {
            case 0:
                DensityConverter receiver1 = (DensityConverter) receiver;
                KtUtils.requireParam("$this$offset", receiver1);
                AnimatedValue state = this.progressState;
                // x is the progress rounded to the nearest int and y is zero; for example,
                // progress 12.6 gives offset (13, 0).
                long packed = (long) MathUtils.roundToInt(((Number) state.current()).floatValue()) << 32 | (0 & 0xFFFFFFFFL);
                return GraphicsLayerBlockJoins.intOffset(packed);
            case 1:
                GraphicsLayerScope layer1 = (GraphicsLayerScope) receiver;
                KtUtils.requireParam("$this$graphicsLayer", layer1);
                float progress1 = ((Number) this.progressState.current()).floatValue();
                // Alpha is twice the progress, clamped, so the layer is fully opaque from progress
                // 0.5 onward.
                layer1.setAlpha(RangeUtils.coerceIn(progress1 * 2.0f, 0.0f, 1.0f));
                // Scale grows from 0.72 at progress 0 to 1.0 at progress 1.
                float scale2 = (progress1 * 0.28f) + 0.72f;
                layer1.setScaleX(scale2);
                layer1.setScaleY(scale2);
                GraphicsLayerBlockJoins.setTransformOrigin(layer1, CharUtils.packPair(0.0f, 0.0f));
                // The layer starts 44 density-scaled units above its place and slides down to 0 as
                // progress reaches 1; at progress 0.5 with density 2 this gives -44 pixels.
                layer1.setTranslationY(layer1.getDensity() * 44 * -(1.0f - progress1));
                return Unit.INSTANCE;
            case 2:
                GraphicsLayerScope layer2 = (GraphicsLayerScope) receiver;
                KtUtils.requireParam("$this$graphicsLayer", layer2);
                float progress2 = ((Number) this.progressState.current()).floatValue();
                layer2.setAlpha(RangeUtils.coerceIn(progress2 * 2.0f, 0.0f, 1.0f));
                float scale3 = (progress2 * 0.28f) + 0.72f;
                layer2.setScaleX(scale3);
                layer2.setScaleY(scale3);
                GraphicsLayerBlockJoins.setTransformOrigin(layer2, CharUtils.packPair(0.0f, 0.0f));
                layer2.setTranslationY(layer2.getDensity() * 44 * -(1.0f - progress2));
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope layer = (GraphicsLayerScope) receiver;
                KtUtils.requireParam("$this$graphicsLayer", layer);
                float progress = ((Number) this.progressState.current()).floatValue();
                // At progress 0.5 this gives alpha 0.45 and scale 0.94.
                layer.setAlpha(progress * 0.9f);
                float scale = (progress * 0.12f) + 0.88f;
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                return Unit.INSTANCE;
        }
    }

    public GraphicsLayerBlock(AnimatedValue progressState, int kind) {
        this.kind = kind;
        this.progressState = progressState;
    }

    public final AnimatedValue progressState;
}
