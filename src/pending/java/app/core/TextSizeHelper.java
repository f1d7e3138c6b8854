package app.core;

import android.widget.TextView;

public final class TextSizeHelper {
    public final FontUtils sizer;

    /**
     * A null TextView is rejected before it is wrapped.
     */
    public TextSizeHelper(TextView textView) {
        ChapterPanel.checkNotNull("textView cannot be null", textView);
        this.sizer = new TextViewEmojiHelper(textView);
    }
}
