package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box's measure policy under the name BoxLayout; see BoxPolicies. */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }

    /** The Box policy for (alignment, propagateMinConstraints) as a LayoutPolicy, see BoxPolicies.boxPolicy. */
    public static LayoutPolicy rememberPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(BoxPolicies.boxPolicy(alignment, propagateMinConstraints));
    }

    /** The Box measure policy, as measurePolicy (ChapterComposablesKt.ChipButton). */
    public static MeasurePolicy rememberBox(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }
}
