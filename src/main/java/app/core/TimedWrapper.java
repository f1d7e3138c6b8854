/*
 * Wraps an inner animation spec with a fixed delay: wrap vectorizes the inner spec for the given
 * converter and hands the result, with delayMillis, to TimedRendered.
 */
package app.core;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import kotlin.jvm.internal.Intrinsics;

public final class TimedWrapper implements Wrapper {
    public final TaskListener inner;
    public final long delayMillis;

    public TimedWrapper(TaskListener inner, long delayMs) {
        this.inner = inner;
        this.delayMillis = delayMs;
    }

    @Override
    public final VectorizedAnimationSpec wrap(TwoWayConverter context) {
        return new TimedRendered(this.inner.vectorize(context), this.delayMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TimedWrapper)) {
            return false;
        }
        TimedWrapper tw = (TimedWrapper) other;
        // Equality and hashCode both use exactly the delay and the inner spec, so equal wrappers
        // hash alike.
        return tw.delayMillis == this.delayMillis && Intrinsics.areEqual(tw.inner, this.inner);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.delayMillis) + (this.inner.hashCode() * 31);
    }
}
