/*
 * Fixed DrawParams2 values, where each delay getter returns its matching color getter's value and
 * getThreshold returns the stroke width of 16f, so each pair of getters always agrees.
 */
package app.core;

public final class AnimationTimingDefaults implements DrawParams2 {
    @Override
    public final long getPrimaryColor() {
        return 0x12cL;
    }

    @Override
    public final long getSecondaryColor() {
        return 0x190L;
    }

    @Override
    public final float getStrokeWidth() {
        return 16f;
    }

    @Override
    public final long getDefaultSize() {
        return 0L;
    }

    @Override
    public final long getPrimaryDelay() {
        return getPrimaryColor();
    }

    @Override
    public final long getSecondaryDelay() {
        return getSecondaryColor();
    }

    @Override
    public final float getThreshold() {
        return getStrokeWidth();
    }
}
