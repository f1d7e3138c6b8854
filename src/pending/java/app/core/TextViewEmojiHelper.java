/*
 * Adapts a TextView's emoji hooks to an EmojiInputHelper, and each call is passed on only when
 * EmojiCompatState reports emoji support as configured. Without that support, input filters and
 * transformation methods come back unchanged and setAllCaps does nothing. setEnabled then only
 * stores the flag that isEnabled reads.
 */
package app.core;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class TextViewEmojiHelper extends Dispatch {
    public final EmojiInputHelper emojiHelper;

    public TextViewEmojiHelper(TextView textView) {
        super(11);
        // The helper is created eagerly and stays bound to this TextView for the life of this
        // object.
        EmojiInputHelper emojiInputHelper = new EmojiInputHelper(textView);
        this.emojiHelper = emojiInputHelper;
    }

    @Override
    public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        // Configuration is checked on every call and not cached, so support that is configured
        // later takes effect on the next call.
        if (!EmojiCompatState.isConfigured()) {
            return inputFilterArr;
        }
        return this.emojiHelper.filterInputs(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {
        // The flag is read directly in both modes, so a value stored while emoji support was
        // absent is still reported here.
        return this.emojiHelper.enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (!EmojiCompatState.isConfigured()) {
            return;
        }
        this.emojiHelper.setAllCaps(allCaps);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        boolean configured = EmojiCompatState.isConfigured();
        EmojiInputHelper emojiInputHelper = this.emojiHelper;
        if (!configured) {
            // Without emoji support only the flag is recorded.
            emojiInputHelper.enabled = enabled;
        } else {
            emojiInputHelper.setEnabled(enabled);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!EmojiCompatState.isConfigured()) {
            return transformationMethod;
        }
        return this.emojiHelper.wrapTransformationMethod(transformationMethod);
    }
}
