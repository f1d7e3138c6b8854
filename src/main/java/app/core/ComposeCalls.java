package app.core;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * Calls of composables with an explicit composer, for Kotlin code that is already lowered (NoteUtils):
 * Kotlin source can't pass the composer itself, Java can.
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** WindowInsetsHolder.current(): the window insets of the current view. */
    public static WindowInsetsHolder windowInsetsHolder(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }

    /** StudyCard(title, subtitle, emphasized, extra, onExtra, content). */
    public static void studyCard(String title, String subtitle, boolean emphasized, Object extra, Object onExtra,
            Function3 content, Composer composer, int changed, int defaults) {
        NoteComposablesKt.StudyCard(title, subtitle, emphasized, extra, onExtra, content, composer, changed, defaults);
    }
}
