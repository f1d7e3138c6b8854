package app.core;

import androidx.emoji2.text.EmojiCompat;

/** emoji2 EmojiCompat.get(): the configured instance (throws while none is configured). */
public final class EmojiCompatState {
    private EmojiCompatState() {
    }

    public static EmojiCompat getInstance() {
        return EmojiCompat.get();
    }
}
