package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** launch and toast under the names StateUpdateAction2 calls, see Toaster2 and ToastHelper. */
public final class AppActions {
    private AppActions() {
    }

    /** kotlinx launch(scope, context, DEFAULT, block); mask bit 0 means no context was given. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return Toaster2.launch(scope, context, block, mask);
    }

    /** Shows a short toast. */
    public static void toast(String message) {
        ToastHelper.show(message);
    }
}
