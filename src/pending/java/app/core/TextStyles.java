package app.core;

public abstract class TextStyles {
    /**
     * Aliases so callers do not depend on ColorSet directly.
     */
    public static final ColorSet primaryStyle = ColorSet.primary;
    public static final ColorSet secondaryStyle = ColorSet.secondary;
}
