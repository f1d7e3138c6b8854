/*
 * An immutable float rectangle given by its left, top, right and bottom edges, with value equality
 * and geometry helpers. center and size pack two floats into one long, with the first value's raw
 * bits in the high 32 bits and the second's in the low 32. translatePacked reads an offset in that
 * same layout.
 */
package app.core;

public final class Rect2 {
    public static final Rect2 ZERO;
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    static {
        ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Edge order is not checked; a rectangle with left greater than right is simply reported by
     * isEmpty as empty.
     */
    public Rect2(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    // Bits of mask pick the edges kept from rect2; otherwise top and bottom become unbounded.
    public static Rect2 copy(Rect2 rect2, float left, float right, int mask) {
        // Example: mask 5 keeps left and right from rect2 and yields top negative infinity and
        // bottom positive infinity. The left and right arguments are used only when bits 1 and 4
        // are clear.
        float newLeft = (mask & 1) != 0 ? rect2.left : left;
        float newTop = (mask & 2) != 0 ? rect2.top : Float.NEGATIVE_INFINITY;
        float newRight = (mask & 4) != 0 ? rect2.right : right;
        float newBottom = (mask & 8) != 0 ? rect2.bottom : Float.POSITIVE_INFINITY;
        return new Rect2(newLeft, newTop, newRight, newBottom);
    }

    public final long center() {
        float f = this.right;
        float f2 = this.left;
        float f3 = this.bottom;
        float f4 = this.top;
        // The midpoint is computed as half the span plus the low edge; for example, left 2 and
        // right 10 give 4 + 2 = 6.
        long jFloatToRawIntBits = Float.floatToRawIntBits((f - f2) / 2.0f + f2);
        // Masking with 0xFFFFFFFF keeps the y bits to the low half, so a negative y's sign
        // extension cannot overwrite the x bits shifted into the high half.
        return Float.floatToRawIntBits((f3 - f4) / 2.0f + f4) & 4294967295L | (jFloatToRawIntBits << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 other = (Rect2) obj;
        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which is
        // consistent with Float.hashCode used in hashCode.
        return Float.compare(this.left, other.left) == 0 && Float.compare(this.top, other.top) == 0 && Float.compare(this.right, other.right) == 0 && Float.compare(this.bottom, other.bottom) == 0;
    }

    public final boolean isEmpty() {
        // Because comparisons with NaN are false, a rectangle with NaN edges is not reported
        // empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean overlaps(Rect2 rect2) {
        // Strict comparisons mean two rectangles that only share an edge, such as right 5 against
        // left 5, do not overlap.
        return this.left < rect2.right & rect2.left < this.right & this.top < rect2.bottom & rect2.top < this.bottom;
    }

    public final long size() {
        float f = this.right - this.left;
        float f2 = this.bottom - this.top;
        long widthBits = Float.floatToRawIntBits(f);
        // Width goes in the high 32 bits and height in the low 32 bits, the same layout as center.
        return Float.floatToRawIntBits(f2) & 4294967295L | (widthBits << 32);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + FileUtils.formatFloat(this.left) + ", " + FileUtils.formatFloat(this.top) + ", " + FileUtils.formatFloat(this.right) + ", " + FileUtils.formatFloat(this.bottom) + ")";
    }

    public final Rect2 translate(float f, float f2) {
        return new Rect2(this.left + f, this.top + f2, this.right + f, this.bottom + f2);
    }

    public final Rect2 translatePacked(long j) {
        // The high half is the x offset, added to left and right; the low half is the y offset,
        // added to top and bottom.
        int i = (int) (j >> 32);
        float fIntBitsToFloat = Float.intBitsToFloat(i) + this.left;
        int i2 = (int) (j & 4294967295L);
        float fIntBitsToFloat2 = Float.intBitsToFloat(i2) + this.top;
        float fIntBitsToFloat3 = this.right + Float.intBitsToFloat(i);
        float fIntBitsToFloat4 = this.bottom + Float.intBitsToFloat(i2);
        return new Rect2(fIntBitsToFloat, fIntBitsToFloat2, fIntBitsToFloat3, fIntBitsToFloat4);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + MiscUtils.hashMix(MiscUtils.hashMix(Float.hashCode(this.left) * 31, 31, this.top), 31, this.right);
    }

    public final Rect2 intersect(Rect2 rect2) {
        // When the rectangles do not overlap the result has left greater than right or top greater
        // than bottom, so callers should test it with isEmpty.
        return new Rect2(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }
}
