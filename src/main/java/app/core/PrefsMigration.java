package app.core;

/** Moving a legacy token out of a plain store. */
public final class PrefsMigration {
    private PrefsMigration() {
    }

    /**
     * Puts value under key in SecureStore and returns an editor of the plain store prefsName, so
     * the caller removes the legacy entry and applies.
     */
    public static PrefsEditor moveToken(String key, String value, String prefsName) {
        SecureStore.put(key, value);
        return AppContext.prefs(prefsName).edit();
    }

    public static PrefsEditor storeAndEdit(String key, String value, String prefsName) {
        return moveToken(key, value, prefsName);
    }

    public static PrefsEditor copyAndEdit(String key, String value, String prefsName) {
        return moveToken(key, value, prefsName);
    }
}
