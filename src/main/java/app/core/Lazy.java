/*
 * Declares a Kotlin Lazy of Object that exposes its value and whether it is initialized.
 */
package app.core;

public interface Lazy extends kotlin.Lazy<Object> {
    Object getValue();

    boolean isInitialized();
}
