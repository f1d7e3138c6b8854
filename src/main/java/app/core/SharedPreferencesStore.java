/*
 * Adapts an Android SharedPreferences to the PrefsStore interface. Reads go straight to it, with
 * fixed defaults for boolean, long and string-set keys and defaults given by the caller for int
 * and string keys. Edits come back wrapped in a PrefsEditorImpl. Listeners are tracked in a map
 * from each Binding to the platform listener built for it, so unregistering needs the same Binding
 * object that was registered.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;

public final class SharedPreferencesStore implements PrefsStore {
    public final SharedPreferences preferences;
    /** The same SharedPreferences under the other names callers read it by. */
    public final SharedPreferences prefs;
    public final SharedPreferences delegate;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences sharedPrefs;
    /**
     * Maps each Binding to its PrefsChangeListener, and so also keeps every wrapper strongly
     * reachable, which SharedPreferences does not do for its registered listeners.
     */
    public final HashMap listeners;

    public SharedPreferencesStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        this.prefs = sharedPreferences;
        this.delegate = sharedPreferences;
        this.sharedPreferences = sharedPreferences;
        this.sharedPrefs = sharedPreferences;
        this.listeners = new HashMap();
    }

    @Override // app.core.PrefsStore
    public final Set getStringSet(String str) {
        // A missing key yields the empty set rather than null.
        return this.preferences.getStringSet(str, EmptySet.INSTANCE);
    }

    @Override // app.core.PrefsStore
    public final boolean getBoolean(String str) {
        return this.preferences.getBoolean(str, false);
    }

    @Override // app.core.PrefsStore
    public final void unregisterListener(Binding binding) {
        // A null binding is ignored, as it is in registerListener.
        if (binding == null) {
            return;
        }
        // Removing from the map first makes a Binding that was never registered, or was already
        // removed, a no-op.
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = (SharedPreferences.OnSharedPreferenceChangeListener) this.listeners.remove(binding);
        if (onSharedPreferenceChangeListener != null) {
            this.preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
    }

    @Override // app.core.PrefsStore
    public final void registerListener(Binding binding) {
        if (binding == null) {
            return;
        }
        // Registering the same Binding a second time replaces its map entry, and a later
        // unregister reaches only the newer wrapper.
        PrefsChangeListener prefsChangeListener = new PrefsChangeListener(binding, this);
        this.listeners.put(binding, prefsChangeListener);
        this.preferences.registerOnSharedPreferenceChangeListener(prefsChangeListener);
    }

    @Override // app.core.PrefsStore
    public final PrefsEditor edit() {
        SharedPreferences.Editor edit = this.preferences.edit();
        // Fails at once if the platform returns a null editor.
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        return new PrefsEditorImpl(edit);
    }

    @Override // app.core.PrefsStore
    public final Map getAll() {
        Map<String, ?> all = this.preferences.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
        // The entries are copied into a new map, presized from the entry count, so callers can
        // change the result without touching the platform's map.
        Map linkedHashMap = new LinkedHashMap(Lists.mapCapacity(all.size()));
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        return linkedHashMap;
    }

    @Override // app.core.PrefsStore
    public final int getInt(String str, int i) {
        return this.preferences.getInt(str, i);
    }

    @Override // app.core.PrefsStore
    public final String getString(String str, String str2) {
        return this.preferences.getString(str, str2);
    }

    @Override // app.core.PrefsStore
    public final long getLong(String str) {
        return this.preferences.getLong(str, 0L);
    }

    /** The SharedPreferences, read as {@code shared} or {@code store} from Kotlin. */
    public final SharedPreferences getShared() {
        return this.preferences;
    }

    public final SharedPreferences getStore() {
        return this.preferences;
    }
}
