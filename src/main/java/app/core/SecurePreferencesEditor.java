package app.core;

/** The editor from a prefs store's edit() under the name StudyTaskCoroutine declares; PrefsEditor is it. */
public interface SecurePreferencesEditor {
    SecurePreferencesEditor putString(String key, String value);

    SecurePreferencesEditor remove(String key);

    void apply();
}
