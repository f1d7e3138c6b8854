package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** kotlinx runBlocking(context, block) (Toaster2.runOn). */
public final class CoroutineRunner {
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        return Toaster2.runOn(context, block);
    }

    /** Compose foundation awaitFirstDown(requireUnconsumed, pass): the suspend function RecomposeContinuation resumes. */
    public static Object execute(androidx.compose.ui.input.pointer.AwaitPointerEventScope scope, boolean requireUnconsumed,
            androidx.compose.ui.input.pointer.PointerEventPass pass, kotlin.coroutines.Continuation continuation) {
        return androidx.compose.foundation.gestures.TapGestureDetectorKt.awaitFirstDown(scope, requireUnconsumed, pass, continuation);
    }
}
