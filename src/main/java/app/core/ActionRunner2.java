/*
 * Renders one of two composable buttons from stored state. invoke casts its first argument to the
 * Composer and ignores the Integer in the second. It draws backToPlayerButton when mode is 0 and
 * AdvancedToggleButton for any other mode, giving each the stored flag and action.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRunner2 implements Function2 {
    public final int mode;
    public final boolean flag;
    public final Action action;

    public ActionRunner2(int i, int i2, Action action, boolean z) {
        this.mode = i2;
        this.flag = z;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches pass the result of AppUiHelpers.spreadBits(1) as the Compose flags
                // argument.
                int flags = AppUiHelpers.spreadBits(1);
                SpeechPlayerUiKt.backToPlayerButton(this.flag, this.action, composer, flags);
                break;
            default:
                int flags2 = AppUiHelpers.spreadBits(1);
                NoteUtils.AdvancedToggleButton(this.flag, this.action, composer, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
