/*
 * Wraps a vectorized animation spec so that it starts after a delay. The constructor builds the
 * delayed spec once through StartDelayBridge, and each interface method forwards its arguments
 * unchanged to that stored delegate. The wrapper holds no other state.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.StartDelayBridge;
import androidx.compose.animation.core.VectorizedAnimationSpec;

/**
 * Compose's StartDelayVectorizedAnimationSpec (package-private there) under the name TimedWrapper makes: every
 * call goes to the real one.
 */
public final class TimedRendered implements VectorizedAnimationSpec {
    public final VectorizedAnimationSpec delegate;

    public TimedRendered(VectorizedAnimationSpec spec, long startDelay) {
        // The wrapped spec is never called directly, only the delayed delegate, so every timing
        // query includes the start delay.
        this.delegate = StartDelayBridge.startDelay(spec, startDelay);
    }

    @Override
    public boolean isInfinite() {
        return delegate.isInfinite();
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return delegate.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return delegate.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The duration comes from the delegate, so it reflects the delay the delegate was built
        // with rather than only the raw spec's own duration.
        return delegate.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return delegate.getEndVelocity(initialValue, targetValue, initialVelocity);
    }
}
