package app.core;

import androidx.compose.ui.Alignment;

/** Box's measure policy under the name ComposableLambda2 calls it by (BoxLayout.rememberPolicy). */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static LayoutPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.rememberPolicy(alignment, propagateMinConstraints);
    }
}
