/*
 * Wraps one long that packs two floats, one in each 32-bit half, and prints them as a size.
 */
package o;

public final class tn0 {
    public final long a;

    public tn0(long j) {
        this.a = j;
    }

    public static float a(long packed) {
        // Reinterprets the low 32 bits as a float.
        float w = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        return w;
    }


    public static float b(long j) {
        // Reinterprets the high 32 bits as a float. The sign-extending shift is harmless because
        // the int cast keeps only the lower 32 bits of the shifted value.
        float h = Float.intBitsToFloat((int) (j >> 32));
        return h;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof tn0)) return false;
        long otherS = ((tn0) other).a;
        if (this.a != otherS) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        int i = Long.hashCode(this.a);
        return i;

    }

    @Override
    public final String toString() {
        long p = this.a;
        // One packed value prints as DpSize.Unspecified. Any other prints the high half first,
        // then x, then the low half.
        if (p != 9205357640488583168L) {
            String h = qn0.b(b(p));
            String w = qn0.b(a(p));
            return h + " x " + w;
        }
        return "DpSize.Unspecified";
    }
}
