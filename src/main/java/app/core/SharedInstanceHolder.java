/*
 * Stateless ButtonScope implementation shared through the single INSTANCE.
 */
package app.core;

public final class SharedInstanceHolder implements ButtonScope {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
