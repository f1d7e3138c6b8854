package app.core;

public abstract class Dimens {
    public static final float MIN_SPACING;
    public static final float SPACING;
    public static final float ICON_SIZE = (float) 48.0d;
    public static final float SMALL_SPACING = (float) 4.0d;

    static {
        float f = SMALL_SPACING;
        SPACING = f;
        MIN_SPACING = f;
    }
}
