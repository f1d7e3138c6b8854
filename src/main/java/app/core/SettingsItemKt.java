package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function2;

/**
 * The restart call of material3's CommonDecorationBox (SettingsItemContent), with the arguments R8
 * dropped as constants put back: the type is Outlined (the app only uses OutlinedTextField), prefix,
 * suffix and supportingText are null, and no argument was left to its default. The flag words keep
 * the real layout, so they pass straight through.
 */
public final class SettingsItemKt {
    private SettingsItemKt() {
    }

    public static void SettingsItem(String value, Function2 innerTextField, VisualTransformation visualTransformation,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean singleLine,
            boolean enabled, boolean isError, InteractionSource interactionSource, PaddingValues contentPadding,
            TextFieldColors colors, Function2 container, Composer composer, int changed, int changed1) {
        TextFieldImplKt.CommonDecorationBox(TextFieldType.Outlined, value, innerTextField, visualTransformation, label,
                placeholder, leadingIcon, trailingIcon, null, null, null, singleLine, enabled, isError, interactionSource,
                contentPadding, colors, container, composer, changed, changed1, 0);
    }
}
