/*
 * Wraps a TextView in a TextViewEmojiHelper. A null view is rejected up front with a
 * NullPointerException carrying the given message.
 */
package app.core;

import androidx.core.util.Preconditions;
import android.widget.TextView;

public final class TextSizeHelper {
    public final TextViewEmojiHelper sizer;

    public TextSizeHelper(TextView textView) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.sizer = new TextViewEmojiHelper(textView);
    }
}
