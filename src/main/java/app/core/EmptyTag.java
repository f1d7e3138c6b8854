/*
 * Stateless ButtonScope implementation shared through INSTANCE.
 */
package app.core;

public final class EmptyTag implements ButtonScope {
    public static final EmptyTag INSTANCE = new EmptyTag();
}
