package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** kotlinx.coroutines ScopeCoroutine (the coroutine of coroutineScope/supervisorScope), built from (continuation, context). */
public class ScopedJob extends ScopeCoroutine<Object> {
    public ScopedJob(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }
}
