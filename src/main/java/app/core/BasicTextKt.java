package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;

/**
 * BasicTextField(value, onValueChange, modifier, textStyle, singleLine, cursorBrush) as the lowered
 * call passes it (the other arguments are the defaults: null / 0 with their default bits set).
 */
public final class BasicTextKt {
    private BasicTextKt() {
    }

    public static void basicTextField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly,
            TextStyle textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object visualTransformation, Object onTextLayout, Object interactionSource,
            TextColor cursorBrush, Object decorationBox, Composer composer, int changed, int changed1, int defaults) {
        ScreenLambdaSearchJoinsKt.searchTextField(value, onValueChange, modifier, textStyle, singleLine,
                cursorBrush.value, composer, 0);
    }
}
