/*
 * Renders a clickable surface box as a composable lambda, unless the flags and composer allow
 * skipping. The modifier chain is built step by step: minimum interactive size, a surface with
 * shape, alpha-resolved color, border and elevation in pixels, then click handling with a ripple
 * indication. A box node with top-start alignment is then emitted with that modifier, and the
 * captured content runs inside it, so the content's children attach to this node.
 */
package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.CompositionLocal;

public final class ChipContent extends Lambda implements BinaryAction {
    public final float $elevation;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final StrokeStyle $border;
    public final long $color;
    public final float $alpha;
    public final ComposableLambda $content;
    public final Shape $shape;
    public final SuspendSink $interactionSource;
    public final Action $onClick;

    public ChipContent(Modifier modifier, Shape shape, long color, float alpha, StrokeStyle border, SuspendSink interactionSource, boolean enabled, Action onClick, float elevation, ComposableLambda content) {
        super(2);
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color = color;
        this.$alpha = alpha;
        this.$border = border;
        this.$interactionSource = interactionSource;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$elevation = elevation;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer $composer = (Composer) arg;
        // Skips only when the low two bits of flags equal 2 and the composer is skipping; for
        // example, flags 2 with skipping true. Any other combination recomposes the body.
        if ((((Number) flags).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            CompositionLocal interactiveLocal = InteractiveSizeLocal.local;
            // Each later step wraps the result of the previous one, so the size rule, surface and
            // click handling are applied in this order.
            Modifier modifier = this.$modifier.then(MinimumInteractiveModifier.a);
            long resolvedColor = SurfaceUtils.resolveColor(this.$color, this.$alpha, $composer);
            Object density = $composer.consume(TimeKey.densityLocal);
            float shadowRadius = this.$elevation;
            // The elevation is converted to pixels with the density from the composition local
            // before being passed as the surface's last argument.
            float r = ((DensityConverter) density).toPx(shadowRadius);
            modifier = SurfaceUtils.surface(modifier, this.$shape, resolvedColor, this.$border, r);

            ButtonStyle indication = RippleFactory.create(false, 0.0F, $composer, 0, 7);
            Action onClick = this.$onClick;
            // Click handling uses the captured interaction source, the ripple, the enabled flag
            // and onClick. The click is attached after the surface step.
            modifier = androidx.compose.foundation.a.e(modifier, this.$interactionSource, indication, this.$enabled, null, onClick, 24);
            BoxPolicy policy = BoxLayout.measurePolicyFor(Alignments.alignTopStart, true);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier($composer, modifier);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;

            $composer.startNode();
            // The node is created on first composition and reused afterwards. endNode below closes
            // it.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            FileIo.updateComposeValue(policy, $composer, UiNodeSetters.setMeasurePolicy);
            FileIo.updateComposeValue(locals, $composer, UiNodeSetters.setLocalMap);
            Callback setKeyHash = UiNodeSetters.setCompositeKeyHash;
            // The key hash is set only on insertion or when the remembered one differs.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                MiscUtils.applyCompositeKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }

            FileIo.updateComposeValue(materialized, $composer, UiNodeSetters.setModifier);
            Integer zero = 0;
            // The content runs with flags 0, inside the node that endNode closes next.
            this.$content.invoke($composer, zero);
            $composer.endNode();
        }

        return Unit.INSTANCE;
    }
}
