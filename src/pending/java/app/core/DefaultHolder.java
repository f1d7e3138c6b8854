/*
 * Creates the shared PrefsEditor once at class load; its value is created only when
 * EmojiCompatState reports availability, otherwise null.
 */
package app.core;

public final class DefaultHolder {
    public static final PrefsEditor instance;

    static {
        final PrefsEditor prefsEditor = new PrefsEditor(29);
        prefsEditor.value = (EmojiCompatState.isAvailable() ? prefsEditor.create() : null);
        instance = prefsEditor;
    }
}
