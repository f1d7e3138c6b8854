package app.core;

import android.content.SharedPreferences;

/**
 * The platform listener SharedPreferencesStore.registerListener makes for a Binding: any change in
 * the store runs the binding.
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Binding binding;
    public final SharedPreferencesStore store;

    public PrefsChangeListener(Binding binding, SharedPreferencesStore store) {
        this.binding = binding;
        this.store = store;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ((kotlin.jvm.functions.Function0) this.binding).invoke();
    }
}
