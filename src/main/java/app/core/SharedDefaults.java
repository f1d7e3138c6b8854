/*
 * Holds a single shared instance and has no fields or methods.
 */
package app.core;

public final class SharedDefaults {
    public static final SharedDefaults instance = new SharedDefaults();
}
