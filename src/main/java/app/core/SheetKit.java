package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The app's bottom sheet (NoteBottomSheet: material3 ModalBottomSheet). */
public final class SheetKit {
    private SheetKit() {
    }

    /** NoteBottomSheet(onDismiss, modifier, content); defaults bit 2 = modifier default. */
    public static void bottomSheet(Function0 onDismiss, Modifier modifier, Function3 content, Composer composer,
            int changed, int defaults) {
        NoteComposablesKt.NoteBottomSheet(onDismiss, modifier, content, composer, changed, defaults);
    }
}
