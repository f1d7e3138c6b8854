package app.core;

import androidx.compose.ui.Alignment;

/** Alignment.TopStart under the name SpeechDialogContent reads. */
public final class AlignmentDefaults {
    public static final Alignment alignTopStart = Alignment.Companion.getTopStart();

    private AlignmentDefaults() {
    }
}
