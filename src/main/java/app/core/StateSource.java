/*
 * Contract for any object that exposes a StateBox through getState.
 */
package app.core;

public interface StateSource {
    StateBox getState();
}
