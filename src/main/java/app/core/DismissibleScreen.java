/*
 * Interface for pointer-input nodes whose default configuration and settings change hooks both
 * call onCancel. Implementers supply onEvent and onCancel, and the other defaults report not
 * dismissible, not locked and no duration.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;

public interface DismissibleScreen extends NodeLifecycle {
    public default boolean isDismissible() {
        return false;
    }

    @Override
    default void onConfigurationChanged() {
        onCancel();
    }

    default void onSettingsChanged() {
        onCancel();
    }

    public default boolean isLocked() {
        return false;
    }

    public default long getDuration() {
        int i = BoundsExpansion.marker;
        return BoundsExpansion.none;
    }

    void onEvent(PointerEvent event, PointerEventPass pass, long size);

    void onCancel();
}
