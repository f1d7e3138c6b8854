package app.core;

import androidx.compose.ui.unit.LayoutDirection;

/** Compose's Shape: i = createOutline(size, layoutDirection, density), size a packed Size. */
public interface p42 {
    rw3 i(long size, LayoutDirection layoutDirection, hl0 density);
}
