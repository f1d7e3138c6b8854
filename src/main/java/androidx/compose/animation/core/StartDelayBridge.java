/*
 * Sits in Compose's own package so outside code can wrap a vectorized spec in its package-private
 * start-delay form, with the delay in nanoseconds.
 */
package androidx.compose.animation.core;

/**
 * Reaches Compose's package-private StartDelayVectorizedAnimationSpec for app.core.TimedRendered.
 */
public final class StartDelayBridge {
    private StartDelayBridge() {
    }

    public static VectorizedAnimationSpec startDelay(VectorizedAnimationSpec spec, long startDelayNanos) {
        return new StartDelayVectorizedAnimationSpec(spec, startDelayNanos);
    }
}
