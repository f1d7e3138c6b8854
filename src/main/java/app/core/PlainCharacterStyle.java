/*
 * CharacterStyle whose updateDrawState does nothing, so the TextPaint is left unchanged.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class PlainCharacterStyle extends CharacterStyle {
    @Override
    public final void updateDrawState(TextPaint paint) {
    }
}
