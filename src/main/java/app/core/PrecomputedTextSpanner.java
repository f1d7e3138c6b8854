/*
 * Detector that treats a character sequence as precomputed exactly when it is an Android
 * PrecomputedText.
 */
package app.core;

import android.text.PrecomputedText;

public final class PrecomputedTextSpanner extends PrecomputedTextDetector {
    @Override
    public final boolean isPrecomputed(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextSpanner(int value) {
        super(value);
    }
}
