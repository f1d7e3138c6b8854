package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A channel that is always closed: receive yields false, no failure is reported, and cancel does
 * nothing.
 */
public final class CompletedHandle implements SendChannel {
    public final Buffer2 onSendClause = new Buffer2();

    @Override
    public final Object receive(int i, ContinuationImpl continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final SelectClause getOnSend() {
        return this.onSendClause;
    }

    @Override
    public final Throwable getFailure() {
        return null;
    }

    @Override
    public final boolean isClosed() {
        return true;
    }

    @Override
    public final void cancel(Throwable cause) {
    }
}
