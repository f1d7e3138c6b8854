/*
 * Null-safe equality for Java callers: two nulls are equal, otherwise first.equals(second)
 * decides.
 */
package app.core;

/** Kotlin's == on two objects (Intrinsics.areEqual). */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
