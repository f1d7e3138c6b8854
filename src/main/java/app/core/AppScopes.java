/*
 * Holds app-wide statics created once when the class loads: a coroutine scope bound to the Main
 * dispatcher and a state built by ChapterPanel.createState(null). current is a mutable static that
 * starts null.
 */
package app.core;

public final class AppScopes {
    public static CurrentScope current;
    public static final kotlinx.coroutines.CoroutineScope scope;
    public static final androidx.compose.runtime.MutableState state;

    static {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
        state = ChapterPanel.createState(null);
    }
}
