/*
 * A read channel that is always closed and empty: awaitContent returns false at once without
 * suspending, isClosedForRead is always true with no closed cause, and cancel does nothing.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.ktor.utils.io.ByteReadChannel;
import kotlinx.io.Buffer;
import kotlinx.io.Source;

public final class CompletedHandle implements ByteReadChannel {
    /**
     * Returned as the read buffer; it stays empty unless something writes to it.
     */
    public final Buffer onSendClause = new Buffer();

    @Override
    public final Object awaitContent(int i, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final Source getReadBuffer() {
        return this.onSendClause;
    }

    @Override
    public final Throwable getClosedCause() {
        return null;
    }

    @Override
    public final boolean isClosedForRead() {
        return true;
    }

    @Override
    public final void cancel(Throwable cause) {
    }
}
