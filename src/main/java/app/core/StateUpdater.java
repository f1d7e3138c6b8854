/*
 * Acts as an onSelect callback that turns a selected index into the matching ThemeMode entry and
 * stores it in a Compose state.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 18: the voice cards' onSelect (SettingsCardContent): state = ThemeMode.entries[index]. */
public final class StateUpdater implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateUpdater(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        // The index is read through Number, so any boxed integer type works, while an index
        // outside ThemeMode.entries throws from get.
        this.state.setValue(ThemeMode.entries.get(((Number) index).intValue()));
        return Unit.INSTANCE;
    }
}
