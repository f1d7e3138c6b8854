/*
 * An immutable rectangle given by its edge coordinates, stored in a through d in the order left,
 * top, right, bottom.
 */
package app.core;

/** Compose's Rect: left, top, right, bottom. */
public class uz2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public uz2(final float left, final float top, final float right, final float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
