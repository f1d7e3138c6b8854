package app.core;

import java.util.Map;
import java.util.Set;

/**
 * A named SharedPreferences store as the app reads and writes it. A missing key reads as the given
 * default, or as false, 0 and an empty set where no default is passed.
 */
public interface PrefsReader {
    String getString(String key, String defValue);

    int getInt(String key, int defValue);

    long getLong(String key);

    boolean getBoolean(String key);

    Set<String> getStringSet(String key);

    Map getAll();

    PrefsEditor edit();

    void registerListener(Binding binding);

    void unregisterListener(Binding binding);

    default boolean readBoolean(String key) {
        return getBoolean(key);
    }

    default long readLong(String key) {
        return getLong(key);
    }

    default Set<String> readStringSet(String key) {
        return getStringSet(key);
    }

    default Set<String> stringSet(String key) {
        return getStringSet(key);
    }
}
