/*
 * Wraps two float offsets packed into one long, with x in the high 32 bits and y in the low 32,
 * and gives it value equality and a readable text form. One reserved packed value prints as
 * DpOffset.Unspecified.
 */
package app.core;

public final class DpOffsetValue {
    public final long packedValue;

    public static String describe(long j) {
        if (j == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        // For example, 0x3FC0000040000000L unpacks to x = 1.5 and y = 2.0.
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L));
        StringBuilder sb = new StringBuilder("(");
        sb.append(DpText.format(x));
        sb.append(", ");
        sb.append(DpText.format(y));
        sb.append(")");
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (obj instanceof DpOffsetValue) {
            long other = ((DpOffsetValue) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return describe(this.packedValue);
    }

    public DpOffsetValue(long j) {
        this.packedValue = j;
    }
}
