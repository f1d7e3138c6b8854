/*
 * Gives Java callers Compose's helper that throws IllegalArgumentException with the given message.
 * The private constructor blocks instantiation.
 */
package o;

import androidx.compose.foundation.internal.InlineClassHelperKt;

/** Compose foundation's throwIllegalArgumentException (requirePrecondition's failure path). */
public final class ie1 {
    private ie1() {
    }

    public static void a(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
