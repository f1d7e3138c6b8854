package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class UiKit {
    /** Spacer(modifier), see ContentContainer.spacer. */
    public static void spacer(Composer composer, Modifier modifier) {
        ContentContainer.spacer(composer, modifier);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void set(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** DismissibleDialog's confirm button slot: renders nothing (DialogSlots.EmptySlot). */
    public static final Function2 dialogButton = DialogSlots.getEmptySlot();

    /** DismissibleDialog's title slot: renders nothing. */
    public static final Function2 dialogIcon = DialogSlots.getEmptySlot();

    /** DismissibleDialog's text slot: renders nothing. */
    public static final Function2 dialogTitle = DialogSlots.getEmptySlot();

    /** RectangleShape (pa.d), the background shape of the practice-set cards. */
    public static final androidx.compose.ui.graphics.Shape RECTANGLE = pa.d;

    /** The state's value as an int. */
    public static int readInt(androidx.compose.runtime.MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /** kotlin Result.failure(throwable): the boxed failure value. */
    public static Object failure(Throwable throwable) {
        return kotlin.ResultKt.createFailure(throwable);
    }

    /**
     * The home tab's title bar. GUESS: the first commit lacks its body; it shows the mode's title in
     * fontSize (学习 for STUDY, 工具箱 otherwise). Every other parameter is unused.
     */
    public static void toolbar(int pageIndex, Scope mode, long containerColor, SharedInstances fontFamily, long fontSize,
            ActionHandler typography, kotlin.jvm.functions.Function1 onAction, Composer composer, int changed) {
        TextComposable.text(StudyScreenKt.modeLabel(mode), null, 0L, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FF6);
    }
}
