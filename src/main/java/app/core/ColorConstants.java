package app.core;

/** Fixed colours. historyColor (the 历史记录 text button): the value is not in the code; CHOSEN as the base primary. */
public final class ColorConstants {
    public static final long historyColor = BaseColors.primary;

    private ColorConstants() {
    }
}
