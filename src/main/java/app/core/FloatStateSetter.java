/*
 * Callback that writes each received value into the state's float value.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: the speed slider's onValueChange (SettingsCardContent): state.floatValue = value. */
public final class FloatStateSetter implements Function1 {
    public final Dispatcher state;
    public final int kind;

    public FloatStateSetter(Dispatcher state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Any Number is accepted, for example Integer 2 becomes 2.0f; a non-Number throws
        // ClassCastException.
        this.state.setFloatValue(((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
