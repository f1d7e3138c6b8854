package app.core;

import androidx.compose.ui.Alignment;

/** The lowered Box's measure policy (BoxPolicies.boxPolicy) as a BoxPolicy. */
public final class Boxes {
    private Boxes() {
    }

    public static BoxPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(BoxPolicies.boxPolicy(alignment, propagateMinConstraints));
    }
}
