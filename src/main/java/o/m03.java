package o;

import androidx.compose.runtime.RememberObserver;

/**
 * Compose's RememberObserver under R8's name: b = onRemembered, c = onForgotten, d = onAbandoned.
 */
public interface m03 extends RememberObserver {
    void b();

    void c();

    void d();

    @Override
    default void onRemembered() {
        b();
    }

    @Override
    default void onForgotten() {
        c();
    }

    @Override
    default void onAbandoned() {
        d();
    }
}
