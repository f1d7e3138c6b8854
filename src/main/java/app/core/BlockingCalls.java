package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** kotlinx runBlocking(context, block) under the name QuestionParser.sendRequest calls (CoroutineRunner). */
public final class BlockingCalls {
    public static Object httpGet(CoroutineContext context, Function2 block) {
        return CoroutineRunner.runBlocking(context, block);
    }
}
