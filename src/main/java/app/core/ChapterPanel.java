package app.core;

/**
 * R8-merged helper under its app name; each member delegates to the library function it names.
 * (Other members the code calls on it are not written yet.)
 */
public final class ChapterPanel {
    private ChapterPanel() {
    }

    /** okio's commonToUtf8String(data, beginIndex, endIndex): bytes begin..end decoded as UTF-8. */
    public static String decodeString(int beginIndex, byte[] data, int endIndex) {
        return okio.internal._Utf8Kt.commonToUtf8String(data, beginIndex, endIndex);
    }

    /** okhttp's TlsVersion.forJavaName(javaName). */
    public static okhttp3.TlsVersion tlsVersionOf(String javaName) {
        return okhttp3.TlsVersion.Companion.forJavaName(javaName);
    }

    /** Compose mutableStateOf(value) (structural equality), typed as the minified state class el2. */
    public static el2 stateOf(Object value) {
        return new el2(value);
    }

    /** Compose mutableStateOf(value); the same as stateOf. */
    public static androidx.compose.runtime.MutableState mutableValueOf(Object value) {
        return stateOf(value);
    }

    /** Compose mutableStateOf(value), see mutableValueOf. */
    public static androidx.compose.runtime.MutableState createState(Object value) {
        return mutableValueOf(value);
    }

    /** Compose rememberUpdatedState(value): the remembered state, set to value on every composition. */
    public static androidx.compose.runtime.MutableState rememberState(Object value, androidx.compose.runtime.Composer composer) {
        return (androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** Compose derivedStateOf(calculation). */
    public static androidx.compose.runtime.DerivedState observeState(kotlin.jvm.functions.Function0 calculation) {
        return (androidx.compose.runtime.DerivedState) androidx.compose.runtime.SnapshotStateKt.derivedStateOf(calculation);
    }

    /**
     * The widget refresh's second step: each caller redraws the placed home-screen widgets itself,
     * then this updates the lock-screen card (LockscreenNotifications.update), which shows the
     * current chapter too.
     */
    public static void refreshWidgets(android.content.Context context) {
        LockscreenNotifications.update(context);
    }

    /** refreshWidgets under the name LockScreenStateJob calls it by. */
    public static void refresh(android.content.Context context) {
        refreshWidgets(context);
    }

    /** refreshWidgets under the name the home screen's widget refresh (StudyScreenKt) calls it by. */
    public static void notifyChanged(android.content.Context context) {
        refreshWidgets(context);
    }

    /** refreshWidgets under the name DocumentActions calls it by. */
    public static void onChaptersChanged(android.content.Context context) {
        refreshWidgets(context);
    }

    /** refreshWidgets under the name SettingsUpdater calls it by. */
    public static void syncWidget(android.content.Context context) {
        refreshWidgets(context);
    }

    /** refreshWidgets under the name QuizWidgetState calls it by. */
    public static void updateFor(android.content.Context context) {
        refreshWidgets(context);
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** mutableStateOf(value), see mutableStateOf (SingleOwnerState's value holder). */
    public static androidx.compose.runtime.MutableState createStateFlow(Object value) {
        return mutableStateOf(value);
    }

    /** kotlinx.coroutines' hexAddress: the identity hash in hex. */
    public static String hexAddress(Object obj) {
        return kotlinx.coroutines.DebugStringsKt.getHexAddress(obj);
    }
}
