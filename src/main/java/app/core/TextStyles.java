package app.core;

public abstract class TextStyles extends TypeScale {
    /**
     * Aliases so callers do not depend on ColorSet directly.
     */
    public static final ColorSet primaryStyle = ColorSet.primary;
    public static final ColorSet secondaryStyle = ColorSet.secondary;

    /** material3's default Typography(). */
    protected TextStyles() {
        super();
    }

    /** The theme text styles of a material3 Typography (TextStyles is one of the names the theme typography is cast to). */
    protected TextStyles(androidx.compose.material3.Typography typography) {
        super(typography);
    }

    /** Compose's resolveDefaults(style, direction): the style with every unset attribute at its default. */
    public static androidx.compose.ui.text.TextStyle resolveDefaults(androidx.compose.ui.text.TextStyle style,
            androidx.compose.ui.unit.LayoutDirection direction) {
        return androidx.compose.ui.text.TextStyleKt.resolveDefaults(style, direction);
    }
}
