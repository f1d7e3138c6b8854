/*
 * A PrefsStore that holds no data: each getter returns the caller's default, or 0, false or an
 * empty set where no default is passed, and every write is dropped. Callers share the single
 * INSTANCE. Each edit() call makes a fresh NoOpEditor whose put and remove calls return the editor
 * itself, so chained calls still run, and whose apply() saves nothing.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The store UserDataStore.userPrefs hands out while nobody is signed in: every read gives the
 * default, and edits and listeners go nowhere.
 */
public final class EmptyPrefs implements PrefsStore {
    /**
     * The private constructor below keeps this the only instance.
     */
    public static final EmptyPrefs INSTANCE = new EmptyPrefs();

    private EmptyPrefs() {
    }

    @Override
    public final String getString(String key, String defValue) {
        return defValue;
    }

    @Override
    public final int getInt(String key, int defValue) {
        return defValue;
    }

    @Override
    public final long getLong(String key) {
        // This getter takes no default, so an absent long always reads as 0.
        return 0L;
    }

    @Override
    public final boolean getBoolean(String key) {
        return false;
    }

    @Override
    public final Set<String> getStringSet(String key) {
        return Collections.emptySet();
    }

    @Override
    public final Map getAll() {
        // A new mutable map is made on each call, so a caller that changes it cannot affect later
        // calls.
        return new LinkedHashMap();
    }

    @Override
    public final PrefsEditor edit() {
        return new NoOpEditor();
    }

    @Override
    public final void registerListener(Binding binding) {
    }

    @Override
    public final void unregisterListener(Binding binding) {
    }

    /** An editor that drops every change. */
    static final class NoOpEditor implements PrefsEditor {
        @Override
        public PrefsEditor putInt(int value, String key) {
            return this;
        }

        @Override
        public PrefsEditor putBoolean(String key, boolean value) {
            return this;
        }

        @Override
        public PrefsEditor putFloat(String key, float value) {
            return this;
        }

        @Override
        public PrefsEditor putLong(String key, long value) {
            return this;
        }

        @Override
        public PrefsEditor putString(String key, String value) {
            return this;
        }

        @Override
        public PrefsEditor putStringSet(String key, Set<String> values) {
            return this;
        }

        @Override
        public PrefsEditor remove(String key) {
            return this;
        }

        @Override
        public void apply() {
        }
    }
}
