package app.core;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Font weights handed to Text and TextStyle under these names. NEXT_LABEL and ACTION_LABEL are
 * not given in the first commit: GUESSED as SemiBold ("下一题") and Medium (the 出题 action label).
 */
public final class FontStyle2 {
    public static final FontWeight medium = FontWeights.medium;
    public static final FontWeight semiBold = FontWeights.semiBold;
    public static final FontWeight NEXT_LABEL = FontWeights.semiBold;
    public static final FontWeight ACTION_LABEL = FontWeights.medium;
    /** The cost and progress lines' weight in SpeechDialogContent: GUESSED as SemiBold (ColorSet.emphasis). */
    public static final FontWeight emphasized = FontWeights.semiBold;

    private FontStyle2() {
    }
}
