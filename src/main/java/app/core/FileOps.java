package app.core;

/** Number text helpers. */
public final class FileOps {
    private FileOps() {
    }

    /** Kotlin's value.toString(radix), see ErrorPanel.toRadixString. */
    public static String toHexString(int radix, long value) {
        return ErrorPanel.toRadixString(radix, value);
    }

    /** A packed Compose DpSize: width in the high 32 bits, height in the low 32 bits. */
    public static long packSize(float width, float height) {
        return (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height)) & 4294967295L);
    }

    /** GUESS composable (ActionRunner kind 2), see ActionHandler2Joins.ActionItem. */
    public static void ActionItem(ActionHandler handler, float size, androidx.compose.runtime.Composer composer, int changed) {
        ActionHandler2Joins.ActionItem(handler, size, composer, changed);
    }

    /** animation-core's doAnimationFrameWithScale (internal): advances the frame at the given time and duration scale. */
    public static void advanceFrame(androidx.compose.animation.core.AnimationScope frame, long frameTimeNanos, float durationScale,
            androidx.compose.animation.core.Animation animation, androidx.compose.animation.core.AnimationState state,
            kotlin.jvm.functions.Function1 block) {
        // The real function is private to animation-core; its public synthetic accessor is called by reflection.
        try {
            java.lang.reflect.Method m = androidx.compose.animation.core.SuspendAnimationKt.class.getMethod("access$doAnimationFrameWithScale",
                    androidx.compose.animation.core.AnimationScope.class, long.class, float.class, androidx.compose.animation.core.Animation.class,
                    androidx.compose.animation.core.AnimationState.class, kotlin.jvm.functions.Function1.class);
            m.invoke(null, frame, frameTimeNanos, durationScale, animation, state, block);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
