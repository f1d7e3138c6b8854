package app.core;

import java.util.Set;

/**
 * The editor the prefs stores hand out from edit(): PrefsEditorImpl writes through a platform
 * editor, SqlCacheManager drops every change. The put and remove calls return the editor for
 * chaining; nothing is written until apply.
 */
public interface PrefsEditor extends EditorHandle, SecurePreferencesEditor {
    PrefsEditor putInt(int value, String key);

    PrefsEditor putBoolean(String key, boolean value);

    PrefsEditor putFloat(String key, float value);

    PrefsEditor putLong(String key, long value);

    PrefsEditor putString(String key, String value);

    PrefsEditor putStringSet(String key, Set<String> values);

    PrefsEditor remove(String key);

    void apply();

    /** The same as putInt(value, key), with the key first as the platform editor takes it. */
    default PrefsEditor putInt(String key, int value) {
        return putInt(value, key);
    }
}
