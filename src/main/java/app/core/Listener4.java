package app.core;

import androidx.compose.runtime.RememberObserver;

/**
 * Compose's RememberObserver under the app's member names: onOpen = onRemembered, onReset =
 * onForgotten, onClose = onAbandoned.
 */
public interface Listener4 extends RememberObserver {

    void onOpen();

    void onReset();

    void onClose();

    @Override
    default void onRemembered() {
        onOpen();
    }

    @Override
    default void onForgotten() {
        onReset();
    }

    @Override
    default void onAbandoned() {
        onClose();
    }
}
