package app.core;

/** R8's merged class of Compose graphics top-level functions: e(argb) = Color(argb: Long), packed. */
public final class ya4 {
    public static long e(long argb) {
        return ColorValues.shiftToHighBits(argb);
    }

    /** rememberScrollState() (initial 0, its default), see Scrolling. */
    public static androidx.compose.foundation.ScrollState a0(androidx.compose.runtime.Composer composer) {
        return Scrolling.rememberScrollState(composer);
    }

    /** modifier.verticalScroll(state), see Scrolling. */
    public static androidx.compose.ui.Modifier r0(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return Scrolling.verticalScroll(modifier, state, true);
    }

    /** modifier.border(width.dp, color, shape). */
    public static androidx.compose.ui.Modifier x(float width, long color, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.graphics.Shape shape) {
        return BookScreensBridges.border(width, color, modifier, shape);
    }

    /** modifier.horizontalScroll(state, reverseScrolling). */
    public static androidx.compose.ui.Modifier c0(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state,
            boolean reverse) {
        return BookScreensBridges.horizontalScroll(modifier, state, reverse);
    }

    private ya4() {
    }
}
