package app.core;

import androidx.compose.ui.node.TouchBoundsExpansion;

/** Compose's TouchBoundsExpansion: marker = MAX_VALUE (the read loads the class), none = None, packed. */
public final class BoundsExpansion {
    public static final int marker = TouchBoundsExpansion.MAX_VALUE;
    public static final long none = LayoutUpdaterJoinsKt.touchBoundsExpansionNone();

    private BoundsExpansion() {
    }
}
