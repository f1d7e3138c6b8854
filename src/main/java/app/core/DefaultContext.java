package app.core;

import kotlin.coroutines.CoroutineContext;

/** kotlinx's Dispatchers.Default under another minified name (BackgroundContext.DEFAULT). */
public final class DefaultContext {
    public static final CoroutineContext INSTANCE = BackgroundContext.DEFAULT;
}
