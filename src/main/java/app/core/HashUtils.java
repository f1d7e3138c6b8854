package app.core;

/** Hash-chain step of a generated hashCode() (PendingTtsRequest); the logic is HashHelpers.mixString. */
public final class HashUtils {
    public static int combine(int acc, int factor, Object value) {
        return HashHelpers.mixString(acc, factor, value);
    }
}
