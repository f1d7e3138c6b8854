/*
 * Value wrapper around a DisplayCutout: two wrappers are equal only when both are exactly this
 * class and hold equal cutouts, compared null-safely.
 */
package o;

import android.view.DisplayCutout;

import java.util.Objects;

public final class rm0 {
    public final DisplayCutout a;

    public rm0(DisplayCutout a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (rm0.class == otherClass) {
                rm0 that = (rm0) other;
                return Objects.equals(a, that.a);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing needs a non-null cutout, whereas equals accepts null.
        return a.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + a + "}";
    }
}
