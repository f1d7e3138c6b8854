/*
 * Static forwarders for Java callers: b hands its eighteen arguments, in the same order, to
 * app.core.mq3.b, and c hands its eighteen to app.core.TextKt.Text.
 */
package o;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/** material3 Text under its minified name in package o: b = Text(String), c = Text(AnnotatedString), the app's TextKt.Text. */
public final class mq3 {
    /**
     * The private constructor stops instances from being made outside the class.
     */
    private mq3() {
    }

    /**
     * The color, size and spacing longs are Compose's packed value-class forms. The composer and
     * the last three ints are passed through untouched.
     */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            TextDecoration textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        app.core.mq3.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * Unlike b, c drops textDecoration and textAlign and adds inlineContent and onTextLayout for
     * annotated text.
     */
    public static void c(AnnotatedString text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        app.core.TextKt.Text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines,
                minLines, inlineContent, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
