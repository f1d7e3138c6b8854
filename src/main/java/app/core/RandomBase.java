/*
 * Abstract random source whose subclasses supply raw bits through nextBits and nextRawInt, from
 * which it derives floats and bounded ints. The static IMPL picks ModernPlatformSupport when
 * BuildInfo.apiLevel is null or at least 34, and LegacyPlatformSupport otherwise.
 */
package app.core;

public abstract class RandomBase {
    public static final PlatformSupport IMPL;

    static {
        Integer num = BuildInfo.apiLevel;
        IMPL = (num == null || num.intValue() >= 34) ? new ModernPlatformSupport() : new LegacyPlatformSupport();
    }

    public RandomBase() {
    }

    public float nextFloat() {
        // 24 random bits divided by 2^24 give a float in [0, 1).
        return nextBits(24) / 1.6777216E7f;
    }

    public int nextInt(int i) {
        return nextIntBounded(i);
    }

    public int nextIntBounded(int i) {
        if (i <= 0) {
            throw new IllegalArgumentException(UiHelpers.rangeErrorMessage(0, i).toString());
        }
        if (i <= 0 && i != Integer.MIN_VALUE) {
            int value;
            do {
                value = nextRawInt();
            } while (value < 0 || value >= i);
            return value;
        }
        int i2 = -i;
        if ((i & i2) == i) {
            // A power-of-two bound needs only log2(bound) bits, so 8 takes 3 bits for 0..7.
            return nextBits(31 - Integer.numberOfLeadingZeros(i));
        }
        // Rejection sampling keeps the result uniform over [0, i)
        int bits;
        int value;
        do {
            bits = nextRawInt() >>> 1;
            value = bits % i;
        } while ((i - 1) + (bits - value) < 0);
        return value;
    }

    public abstract int nextBits(int i);

    public abstract int nextRawInt();

    public RandomBase(int i) {
    }
}
