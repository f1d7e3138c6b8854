package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** kotlinx runBlocking(context, block) (Toaster2.runOn). */
public final class CoroutineRunner {
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        return Toaster2.runOn(context, block);
    }
}
