/*
 * A class with one shared instance and no state or behaviour of its own.
 */
package app.core;

public final class NoOpHolder {

    public static final NoOpHolder instance = new NoOpHolder();
}
