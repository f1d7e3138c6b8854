/*
 * Contract for objects that report their MarkerType through getSource.
 */
package app.core;

public interface ValueSource {
    MarkerType getSource();
}
