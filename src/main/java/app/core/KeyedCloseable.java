/*
 * Abstract coroutine dispatcher that is also closeable; loading the class checks that
 * ContextElement.KEY is non-null.
 */
package app.core;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeyedCloseable extends kotlinx.coroutines.CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        Intrinsics.checkNotNullParameter(ContextElement.KEY, "baseKey");
    }
}
