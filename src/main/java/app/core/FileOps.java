package app.core;

/** Number text helpers. */
public final class FileOps {
    private FileOps() {
    }

    /** Kotlin's value.toString(radix), see ErrorPanel.toRadixString. */
    public static String toHexString(int radix, long value) {
        return ErrorPanel.toRadixString(radix, value);
    }

    /** A packed Compose DpSize: width in the high 32 bits, height in the low 32 bits. */
    public static long packSize(float width, float height) {
        return (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height)) & 4294967295L);
    }
}
