package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 3: the speech dialog's confirmation button: hides the dialog (flag = false) and runs
 * onConfirm (the panel's "open points" action, may be null). GUESS: label "确定".
 */
public final class DialogButtons implements Function2 {
    public final Action onConfirm;
    public final MutableState flag;
    public final int kind;

    public DialogButtons(Action onConfirm, MutableState flag, int kind) {
        this.onConfirm = onConfirm;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SpeechSectionsKt.DialogTextButton("\u786e\u5b9a", () -> {
            this.flag.setValue(Boolean.FALSE);
            if (this.onConfirm != null) {
                this.onConfirm.a();
            }
            return Unit.INSTANCE;
        }, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
