/*
 * Corner size fixed at the value a, which a(size, density) converts through density.x while
 * ignoring the size argument.
 */
package o;

import app.core.hl0;

public final class rn0 implements fc0 {
    public final float a;

    public rn0(float a) {
        this.a = a;
    }

    @Override
    public final float a(long size, hl0 density) {
        return density.x(a);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof rn0) {
                rn0 that = (rn0) other;
                // Equality compares the two values with qn0.a rather than ==, and the hash is
                // Float.hashCode of a.
                if (qn0.a(a, that.a)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(a);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + a + "";
    }
}
