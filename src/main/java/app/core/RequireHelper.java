/*
 * Throws IllegalArgumentException with the caller's message, the failure a Kotlin require(false)
 * check raises.
 */
package app.core;

/** require(false) { message }: throws IllegalArgumentException(message). */
public final class RequireHelper {
    private RequireHelper() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
