package app.core;

import androidx.compose.ui.Alignment;

/** The lowered Box's measure policy (BoxPolicies.boxPolicy) as a BoxPolicy. */
public final class Boxes {
    private Boxes() {
    }

    public static BoxPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(BoxPolicies.boxPolicy(alignment, propagateMinConstraints));
    }

    /** Box(modifier): an empty box, only the modifier's size and drawing. */
    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }
}
