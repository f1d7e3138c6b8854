package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.ComposedModifierKt;

public final class UiKit {
    /** Spacer(modifier), see ContentContainer.spacer. */
    public static void spacer(Composer composer, Modifier modifier) {
        ContentContainer.spacer(composer, modifier);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void set(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** ComposedModifierKt.materializeModifier: the modifier with its composed parts resolved for this composer. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** DismissibleDialog's confirm button slot: renders nothing (DialogSlots.EmptySlot). */
    public static final Function2 dialogButton = DialogSlots.getEmptySlot();

    /** DismissibleDialog's title slot: renders nothing. */
    public static final Function2 dialogIcon = DialogSlots.getEmptySlot();

    /** DismissibleDialog's text slot: renders nothing. */
    public static final Function2 dialogTitle = DialogSlots.getEmptySlot();

    /** RectangleShape (pa.d), the background shape of the practice-set cards. */
    public static final androidx.compose.ui.graphics.Shape RECTANGLE = pa.d;
}
