package app.core;

/** The signed-in user's store of that name: UserDataStore.userPrefs under the names callers use. */
public final class Prefs {
    private Prefs() {
    }

    public static PrefsStore get(AppContext context, String name) {
        return UserDataStore.userPrefs(context, name);
    }

    public static PrefsStore open(AppContext context, String name) {
        return UserDataStore.userPrefs(context, name);
    }

    public static PrefsStore of(AppContext context, String name) {
        return UserDataStore.userPrefs(context, name);
    }
}
