/*
 * A rectangular outline result that wraps a single rectangle, held in a.
 */
package app.core;

/** Compose's Outline.Rectangle. */
public class ye2 extends rw3 {
    public final uz2 a;

    public ye2(final uz2 rect) {
        this.a = rect;
    }
}
