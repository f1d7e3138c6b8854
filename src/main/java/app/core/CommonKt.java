/*
 * Stateless forwarders: each of the three statics hands its arguments to Checks in the same order.
 */
package app.core;

/** Kotlin's Intrinsics checks under the name CommonKt: Checks. */
public final class CommonKt {
    private CommonKt() {
    }

    /**
     * Takes name before value, unlike Intrinsics.checkNotNullParameter.
     */
    public static void checkParameter(String name, Object value) {
        Checks.checkParameter(name, value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Checks.checkNotNull(value);
    }
}
