/*
 * Animation spec whose implementers write three shorter-named methods. The FloatAnimationSpec
 * defaults forward Compose's calls to them with the arguments unchanged, so overriding the long
 * names would bypass these.
 */
package app.core;

import androidx.compose.animation.core.FloatAnimationSpec;

/**
 * Compose FloatAnimationSpec under the member names its implementers (TransitionSpec) use:
 * totalDuration = getDurationNanos, valueAt = getValueFromNanos, velocityAt = getVelocityFromNanos.
 */
public interface FloatSpec extends FloatAnimationSpec {
    /**
     * Total running time in nanoseconds, returned by getDurationNanos.
     */
    long totalDuration(float startValue, float endValue, float startVelocity);

    /**
     * playTime is nanoseconds since the animation started, the same unit getValueFromNanos
     * receives.
     */
    float valueAt(long playTime, float startValue, float endValue, float startVelocity);

    float velocityAt(long playTime, float startValue, float endValue, float startVelocity);

    @Override
    default long getDurationNanos(float startValue, float endValue, float startVelocity) {
        return totalDuration(startValue, endValue, startVelocity);
    }

    @Override
    default float getValueFromNanos(long playTime, float startValue, float endValue, float startVelocity) {
        return valueAt(playTime, startValue, endValue, startVelocity);
    }

    @Override
    default float getVelocityFromNanos(long playTime, float startValue, float endValue, float startVelocity) {
        return velocityAt(playTime, startValue, endValue, startVelocity);
    }
}
