/*
 * Adds two optional callbacks to Listener5, both defaulting to no-ops.
 */
package app.core;

public interface ChangeListener extends Listener5 {
    default void onChange(Listener6 value) {
    }

    default void onTick(long timeMillis) {
    }
}
