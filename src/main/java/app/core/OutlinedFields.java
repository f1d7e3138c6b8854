/*
 * One static method passes a Material outlined text field call, with its composer and its changed
 * and defaults masks, to BasicTextFieldKt.BasicTextField. Only the enabled flag is rewritten on
 * the way.
 */
package app.core;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * material3 OutlinedTextField under the name ChatScreenLambda calls, see BasicTextFieldKt (QuizJoins).
 * Bit 3 of defaults marks enabled as left at its default (true).
 */
public final class OutlinedFields {
    private OutlinedFields() {
    }

    /**
     * changed, changed1 and changed2 are Compose's changed-flag words for the many parameters.
     * They are passed on as received.
     */
    public static void field(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, KeyboardConfig keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape, TextFieldColors colors,
            Composer composer, int changed, int changed1, int changed2, int defaults) {
        // (defaults & 8) tests bit 3. With defaults 8, the given enabled is ignored and true is
        // used; with defaults 0, the given value stands. defaults itself is still passed whole, so
        // the callee sees the same mask.
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, (defaults & 8) != 0 || enabled, textStyle, label, placeholder,
                leadingIcon, trailingIcon, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer,
                changed, changed1, changed2, defaults);
    }
}
