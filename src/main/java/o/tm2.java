/*
 * Corner size given as a percentage in [0, 100], resolved by scaling the value le3.c returns for a
 * size.
 */
package o;

import app.core.hl0;

public final class tm2
        implements fc0 {
    public final float a;

    public tm2(float f) {
        this.a = f;
        boolean ok = !(f < 0.0f || f > 100.0f);
        if (!ok) {
            // An out-of-range percent reaches ie1.a with an error message, and the value has
            // already been stored before the check.
            ie1.a("The percent should be in the range of [0, 100]");
        }
    }


    @Override
    public final float a(long size, hl0 density) {
        float width = le3.c(size);
        // Example: 25 percent with le3.c returning 200 resolves to 50.
        float max = this.a / 100f * width;
        return max;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean v;
        if (this == obj) {
            v = true;
        } else if (!(obj instanceof tm2)) {
            v = false;
        } else {
            tm2 pcs = (tm2) obj;
            float p1 = this.a;
            float p2 = pcs.a;
            // Float.compare makes NaN equal to itself and 0.0 unequal to -0.0, which keeps equals
            // consistent with Float.hashCode.
            if (Float.compare(p1, (float) p2) == 0) {
                v = true;
            } else {
                v = false;
            }
        }
        return v;
    }

    @Override
    public final int hashCode() {
        int f = Float.hashCode((float) this.a);
        return f;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("CornerSize(size = ");
        s.append(this.a);
        s.append("%)");
        return s.toString();
    }
}
