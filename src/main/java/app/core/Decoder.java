/*
 * Hands the pointer scope, event pass and continuation directly to Compose's
 * waitForUpOrCancellation. The result is returned as is: either the value or the coroutine
 * suspension marker.
 */
package app.core;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

/** The suspend function SuspendingDecode resumes: Compose foundation waitForUpOrCancellation(pass). */
public final class Decoder {
    public static Object decode(AwaitPointerEventScope scope, PointerEventPass pass, Continuation continuation) {
        return TapGestureDetectorKt.waitForUpOrCancellation(scope, pass, continuation);
    }
}
