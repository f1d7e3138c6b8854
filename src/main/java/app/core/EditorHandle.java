package app.core;

/** The editor from a prefs store's edit() under the name StateUpdateAction declares; see PrefsEditor. */
public interface EditorHandle {
}
