package app.core;

/** The store type SharedPreferencesStore and EmptyPrefs implement; its calls are PrefsReader's. */
public interface PrefsStore extends PrefsReader {
}
