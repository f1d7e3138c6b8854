package app.core;

/** Reads a packed Compose DpSize: width in the high 32 bits, height in the low 32 bits. */
public final class PackedDpSize {
    private PackedDpSize() {
    }

    public static float unpackWidth(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static float unpackHeight(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }
}
