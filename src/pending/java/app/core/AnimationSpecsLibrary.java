package app.core;

import kotlin.jvm.functions.Function1;

/** Library copy moved out of AnimationSpecs (Compose EnterTransition/ExitTransition and spring defaults); nothing in the build calls it. */
abstract class AnimationSpecsLibrary {

    public static final RenderContext CONVERTER;
    public static final SpringAnimSpec SPRING_DEFAULT;
    public static final SpringAnimSpec SPRING_OFFSET;
    public static final SpringAnimSpec SPRING_FLOAT;

    static {
        VectorMappers forward = VectorMappers.FORWARD;
        VectorMappers backward = VectorMappers.BACKWARD;
        // 读取以触发 RenderContexts 的初始化
        RenderContext defaultContext = RenderContexts.DEFAULT;
        CONVERTER = new RenderContext(forward, backward);
        SPRING_DEFAULT = AppUtils5.createPulseState(0.0f, 400.0f, null, 5);
        // 两个 32 位的 1 打包进一个 long（高位与低位）
        long one = 1;
        // With one = 1 this gives 0x0000000100000001.
        long packed = one & 0xffffffffL | one << 32;
        SPRING_OFFSET = AppUtils5.createPulseState(0.0f, 400.0f, new PackedOffset(packed), 1);
        SPRING_FLOAT = AppUtils5.createPulseState(0.0f, 400.0f, new PackedSize(packed), 1);
    }

    public static final EnterAnim createTransition(Function1 direction, d8 alignment, AnimSpec spec) {
        // 59 is 0b111011, and its only clear bit, bit 2, matches the one filled slot, the third.
        // 62 and 61 follow the same pattern for the first and second slots.
        return new EnterAnim(new TransitionParts(null, null, new ChangeSizeParams(direction, alignment, spec), null, null, 59));
    }

    public static ExitAnim fadeOut(FiniteAnimSpec spec, int i) {
        AnimSpec animSpec = spec;
        // Bit 0 of i replaces spec with a default spring, so spec may be null when that bit is
        // set.
        if ((i & 1) != 0) {
            animSpec = AppUtils5.createPulseState(0.0f, 400.0f, null, 5);
        }
        return new ExitAnim(new TransitionParts(new FadeSpec(0.0f, animSpec), null, null, null, null, 62));
    }

    public static EnterAnim fadeIn(FiniteAnimSpec spec, int i) {
        float f;
        AnimSpec animSpec = spec;
        if ((i & 1) != 0) {
            animSpec = AppUtils5.createPulseState(0.0f, 400.0f, null, 5);
        }
        // With bit 1 set, FadeSpec gets 0 instead of 0.6.
        if ((i & 2) != 0) {
            f = 0.0f;
        } else {
            f = 0.6f;
        }
        return new EnterAnim(new TransitionParts(new FadeSpec(f, animSpec), null, null, null, null, 62));
    }

    public static EnterAnim animateInSlide(FiniteAnimSpec spec, int i) {
        AnimSpec animSpec;
        // Bit 0 swaps spec for a spring over PackedSize holding the packed pair (1, 1).
        if ((i & 1) != 0) {
            long one = 1;
            animSpec = AppUtils5.createPulseState(0.0f, 400.0f, new PackedSize(one & 0xffffffffL | one << 32), 1);
        } else {
            animSpec = spec;
        }
        FractionValue fractionValue = SqlCacheManager.fractionOne;
        AlignmentVector alignTopCenter;
        if(fractionValue.equals(SqlCacheManager.fractionMinusOne)) {
            alignTopCenter = SqlCacheManager.alignTopCenter;
        } else {
            if(fractionValue.equals(fractionValue)) {
                alignTopCenter = SqlCacheManager.alignBottomCenter;
            } else {
                alignTopCenter = SqlCacheManager.alignCenter;
            }
        }
        return createTransition(new InitialSizeFn(1, 14), alignTopCenter, animSpec);
    }

    /**
     * Exit counterpart of createTransition, with the same slot and mask.
     */
    public static final ExitAnim createTransitionSpec(Function1 direction, d8 alignment, AnimSpec spec) {
        return new ExitAnim(new TransitionParts(null, null, new ChangeSizeParams(direction, alignment, spec), null, null, 59));
    }

    /**
     * Builds a new spring on each call instead of reusing SPRING_FLOAT, which is created from the
     * same arguments.
     */
    public static ExitAnim defaultScaleSpec() {
        long one = 1;
        SpringAnimSpec spec = AppUtils5.createPulseState(0.0f, 400.0f, new PackedSize(one & 0xffffffffL | one << 32), 1);
        FractionValue fractionValue = SqlCacheManager.fractionOne;
        AlignmentVector alignTopCenter;
        if(fractionValue.equals(SqlCacheManager.fractionMinusOne)) {
            alignTopCenter = SqlCacheManager.alignTopCenter;
        } else {
            if(fractionValue.equals(fractionValue)) {
                alignTopCenter = SqlCacheManager.alignBottomCenter;
            } else {
                alignTopCenter = SqlCacheManager.alignCenter;
            }
        }
        return createTransitionSpec(new InitialSizeFn(1, 16), alignTopCenter, spec);
    }

    public static final EnterAnim slideTransition(FiniteAnimSpec spec, Function1 targetOffset) {
        return new EnterAnim(new TransitionParts(null, new SlideSpec(new SlideOffsetFn(targetOffset, 0), spec), null, null, null, 61));
    }

    public static final ExitAnim slideTransitionSpec(FiniteAnimSpec spec, Function1 targetOffset) {
        // Same as slideTransition except that SlideOffsetFn gets 2 instead of 0.
        return new ExitAnim(new TransitionParts(null, new SlideSpec(new SlideOffsetFn(targetOffset, 2), spec), null, null, null, 61));
    }

    /**
     * Uses a fixed spring over PackedOffset (1, 1) and passes 3 to SlideOffsetFn.
     */
    public static ExitAnim slideOutTransition(Function1 targetOffset) {
        long one = 1;
        SpringAnimSpec spec = AppUtils5.createPulseState(0.0f, 400.0f, new PackedOffset(one & 0xffffffffL | one << 32), 1);
        SlideOffsetFn offset = new SlideOffsetFn(targetOffset, 3);
        return new ExitAnim(new TransitionParts(null, new SlideSpec(offset, spec), null, null, null, 61));
    }

}
