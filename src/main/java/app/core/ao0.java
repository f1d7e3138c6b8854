/*
 * Holds a single immutable long set at construction.
 */
package app.core;

public final class ao0 extends bo0 {
    public final long a;

    public ao0(long value) {
        this.a = value;
    }
}
