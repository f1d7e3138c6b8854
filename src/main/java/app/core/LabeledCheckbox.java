/*
 * Composable content lambda that draws one quiz option row. It passes the stored label, value,
 * enabled, checked and required flags and the click action to QuizComposables.OptionItem.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledCheckbox implements Function2 {

    public final String label;

    public final String value;

    public final boolean enabled;

    public final boolean checked;

    public final boolean required;

    public final Action onClick;

    public LabeledCheckbox(String label, String value, boolean enabled, boolean checked, boolean required, Action onClick,
                  int modifierFlags) {
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.checked = checked;
        this.required = required;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p, Object is) {
        Composer p1 = (Composer) p;
        ((Integer) is).intValue();
        // The changed flags passed on are always AppUiHelpers.spreadBits(1), whatever integer the
        // caller supplied.
        QuizComposables.OptionItem(label, value, enabled, checked, required, onClick, p1, AppUiHelpers.spreadBits(1));
        return Unit.INSTANCE;
    }
}
