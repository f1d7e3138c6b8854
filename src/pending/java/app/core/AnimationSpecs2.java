package app.core;

public abstract class AnimationSpecs2 {
    public static final SpringAnimationSpec defaultSpring;

    static {
        long unit = 1;
        // Packs 1 into both 32-bit halves: (1 << 32) | 1 = 4294967297.
        defaultSpring = AppUtils5.createPulseState(0.0f, 400.0f, new PackedOffset(unit & 4294967295L | (unit << 32)), 1);
    }
}
