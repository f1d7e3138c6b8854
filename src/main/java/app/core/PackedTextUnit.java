package app.core;

/** Reads a packed Compose TextUnit: unit type in bits 32-39, the float value in the low 32 bits. */
public final class PackedTextUnit {
    private PackedTextUnit() {
    }

    /** TextUnit.type: 0x1_0000_0000 is Sp, 0x2_0000_0000 Em, 0 unspecified. */
    public static long getUnitType(long packedValue) {
        return packedValue & 0xFF00000000L;
    }

    /** TextUnit.value. */
    public static float getRawValue(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }
}
