package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The speech dialog's confirmation text: the cost of this generation and, when known, the balance
 * (the Integer the dialog keeps in its balance state). GUESS: the wording is not in the first commit.
 */
public final class DialogBody implements Function2 {
    public final MutableState message;
    public final int pointCost;
    public final int entryMode;
    public final MutableState balance;

    public DialogBody(MutableState message, int pointCost, int entryMode, MutableState balance) {
        this.message = message;
        this.pointCost = pointCost;
        this.entryMode = entryMode;
        this.balance = balance;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object known = this.balance.getValue();
        String text = "\u672c\u6b21\u751f\u6210\u9884\u8ba1\u6d88\u8017 " + this.pointCost + " \u79ef\u5206"
                + (known != null ? "\uff0c\u5f53\u524d\u4f59\u989d " + known + " \u79ef\u5206" : "") + "\u3002";
        SpeechSectionsKt.ButtonLabel(text, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
