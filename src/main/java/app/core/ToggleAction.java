package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * GUESS: the "不再提示" row's click: passes the flipped checked value to onChecked. The kind the caller
 * passes (1) is kept but picks nothing.
 */
public final class ToggleAction implements Action {
    public final int kind;
    public final Function1 onChecked;
    public final boolean checked;

    public ToggleAction(int kind, Function1 onChecked, boolean checked) {
        this.kind = kind;
        this.onChecked = onChecked;
        this.checked = checked;
    }

    @Override
    public Object a() {
        this.onChecked.invoke(!this.checked);
        return Unit.INSTANCE;
    }
}
