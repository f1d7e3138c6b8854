package app.core;

/** Theme colours under the name QuizCardContent reads: SUBTITLE = the muted grey of ColorTokens. GUESS. */
public final class ThemeColors {
    public static final long SUBTITLE = ColorTokens.muted;

    /** The backdrop of a dragged chapter row (BoxStyleFunction). GUESS: white, as the sheet's surface. */
    public static final long backdrop = b40.c;

    private ThemeColors() {
    }

    /** A mode's palette (ThemeProvider.colorsFor): its background colour, packed. */
    public long surface;

    public ThemeColors(long surface) {
        this.surface = surface;
    }

    /** An app-wide int state the book sheet keys its book list on. GUESS: the theme index; nothing writes it yet. */
    public static final androidx.compose.runtime.MutableState current = ChapterPanel.mutableValueOf(0);
}
