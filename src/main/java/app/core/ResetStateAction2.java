/*
 * Clears a Boolean flag state, hands any pending Integer from the second state to the callback,
 * then empties that state. Both kind values run the same steps.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetStateAction2 implements Action {
    public final int kind;
    public final MutableState flag;
    public final MutableState state;
    public final Function1 callback;

    public ResetStateAction2(int kind, Function1 callback, MutableState flag, MutableState state) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                MutableState mutableState = this.state;
                Integer num = (Integer) mutableState.getValue();
                // A null state means nothing is pending, so the callback is skipped. The value is
                // passed before the reset, so a pending 3 reaches the callback as 3 while the
                // state still holds it.
                if (num != null) {
                    this.callback.invoke(Integer.valueOf(num.intValue()));
                }
                mutableState.setValue(null);
                break;
            default:
                this.flag.setValue(Boolean.FALSE);
                MutableState mutableState2 = this.state;
                Integer num2 = (Integer) mutableState2.getValue();
                if (num2 != null) {
                    this.callback.invoke(Integer.valueOf(num2.intValue()));
                }
                mutableState2.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object a() {
        return invoke();
    }
}
