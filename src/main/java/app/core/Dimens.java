package app.core;

public abstract class Dimens {
    public static final float MIN_SPACING;
    public static final float SPACING;
    public static final float ICON_SIZE = (float) 48.0d;
    public static final float SMALL_SPACING = (float) 4.0d;

    /** The names other files read (values chosen here: the code does not hold them). */
    public static final float ZERO = 0.0f;
    /** A list's side padding. */
    public static final float horizontalPadding = 16.0f;
    /** A list's top padding. */
    public static final float topPadding = 8.0f;
    /** The touch-target size (ICON_SIZE). */
    public static final float defaultSize = ICON_SIZE;
    /** A progress row's height (ICON_SIZE). */
    public static final float rowHeight = ICON_SIZE;

    static {
        float f = SMALL_SPACING;
        SPACING = f;
        MIN_SPACING = f;
    }
}
