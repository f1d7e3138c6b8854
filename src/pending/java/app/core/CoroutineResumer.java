/*
 * Continuation frame that stores the value it is resumed with and then re-enters the suspended
 * call through CoroutineSupport.reenter.
 */
package app.core;
import kotlin.coroutines.Continuation;

public final class CoroutineResumer extends ContinuationFrame {
    public Object result;
    public int state;

    public CoroutineResumer(Continuation continuationCallback) {
        super(continuationCallback);
    }

    @Override
    public final Object doResume(Object obj) {
        this.result = obj;
        // The high bit marks the state as resumed before re-entering the suspended call.
        this.state |= Integer.MIN_VALUE;
        return CoroutineSupport.reenter(null, this);
    }
}
