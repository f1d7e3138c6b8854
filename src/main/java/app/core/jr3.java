package app.core;

/** TextUnit.value (the float of a packed TextUnit) for callers that hold the packed long (ButtonTokens). */
public final class jr3 {
    public static float c(long packedTextUnit) {
        return PackedTextUnit.getRawValue(packedTextUnit);
    }
}
