package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ComposedModifiers {
    /** ComposedModifierKt.materializeModifier: the modifier with its composed parts resolved for this composer. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** composer.materialize(modifier), as materialize (ChapterComposablesKt.ChipButton). */
    public static Modifier composed(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }
}
