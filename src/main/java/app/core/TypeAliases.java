package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Holder of the cached rounded fullscreen icon and an sp helper (TextUnits.sp). */
public final class TypeAliases {
    /** Icons.Rounded.Fullscreen, built on first use by StudyCardContent. */
    public static ImageVector fullscreenIcon;

    private TypeAliases() {
    }

    /** value.sp as a packed TextUnit. */
    public static long sp(int value) {
        return TextUnits.sp(value);
    }
}
