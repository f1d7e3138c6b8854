/*
 * Adapts a platform SharedPreferences.Editor to PrefsEditor, changing the argument order only for
 * putInt, whose interface form takes the value first. Each put or remove is forwarded at once and
 * returns this for chaining, while the changes wait in the platform editor until apply.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Set;

/** The PrefsEditor of a SharedPreferencesStore: every call goes to the platform editor it wraps. */
public final class PrefsEditorImpl implements PrefsEditor {
    public final SharedPreferences.Editor editor;
    /** The same platform editor under the other name callers read it by. */
    public final SharedPreferences.Editor delegate;

    public PrefsEditorImpl(SharedPreferences.Editor editor) {
        this.editor = editor;
        this.delegate = editor;
    }

    /**
     * The interface's default putInt(key, value) also ends here, so both argument orders reach the
     * platform editor as putInt(key, value).
     */
    @Override
    public final PrefsEditor putInt(int value, String key) {
        this.editor.putInt(key, value);
        return this;
    }

    @Override
    public final PrefsEditor putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        return this;
    }

    @Override
    public final PrefsEditor putFloat(String key, float value) {
        this.editor.putFloat(key, value);
        return this;
    }

    @Override
    public final PrefsEditor putLong(String key, long value) {
        this.editor.putLong(key, value);
        return this;
    }

    @Override
    public final PrefsEditor putString(String key, String value) {
        this.editor.putString(key, value);
        return this;
    }

    @Override
    public final PrefsEditor putStringSet(String key, Set<String> values) {
        this.editor.putStringSet(key, values);
        return this;
    }

    @Override
    public final PrefsEditor remove(String key) {
        this.editor.remove(key);
        return this;
    }

    @Override
    public final void apply() {
        // The platform's apply returns without waiting for the write to reach disk.
        this.editor.apply();
    }
}
