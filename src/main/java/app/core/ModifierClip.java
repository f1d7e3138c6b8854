package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Modifier.clip(shape) under the name SpeechDialogContent calls, see ModifierClips.clip. */
public final class ModifierClip {
    private ModifierClip() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ModifierClips.clip(modifier, shape);
    }
}
