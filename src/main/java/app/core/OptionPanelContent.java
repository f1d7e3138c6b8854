/*
 * A composable lambda that renders one option row by passing its stored value, change callback,
 * interaction source and index to Dispatch.OptionRow.
 */
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionPanelContent implements Function2 {
    public final float value;
    public final Function1 onChange;
    public final InteractionSource interactionSource;
    public final int index;

    public OptionPanelContent(float f, Function1 function1, InteractionSource interactionSource, int i, int changedFlags) {
        this.value = f;
        this.onChange = function1;
        this.interactionSource = interactionSource;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The row's changed mask is computed by AppUiHelpers.spreadBits(3121), independent of the
        // flags passed to invoke.
        Dispatch.OptionRow(this.value, this.onChange, this.interactionSource, this.index, composer, AppUiHelpers.spreadBits(3121));
        return Unit.INSTANCE;
    }
}
