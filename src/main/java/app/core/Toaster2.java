package app.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The app's short toast, and kotlinx launch / runBlocking as the callers reach them. */
public final class Toaster2 {
    private Toaster2() {
    }

    /** Shows message as a short toast, posted to the main thread so any thread may call it. */
    public static void show(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(AppHolder.get(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void toast(String message) {
        show(message);
    }

    /**
     * kotlinx launch(scope, context, DEFAULT, block). mask is the default-argument mask of the
     * original call: bit 0 set means no context was given, so the empty context is used.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /**
     * The same launch for a Kotlin class that implements a suspend function type (at run time it is
     * the Function2 (receiver, continuation) the other overload takes).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return launch(scope, context, (Function2) block, mask);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launch(scope, context, block, mask);
    }

    public static Job startJob(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launch(scope, context, block, mask);
    }

    /** kotlinx runBlocking(context, block): runs block and blocks the caller until its result. */
    public static Object runOn(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // Kotlin callers see the InterruptedException unchecked; it is rethrown unchanged.
            throw Toaster2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /** Marks a DelayedTask taken out of its queue for good (kotlinx's REMOVED_TASK). */
    public static final SentinelState REMOVED = new SentinelState("REMOVED_TASK");

    /**
     * Reorderable's ReorderableItem(state, key, modifier, enabled, animateItemModifier, content) in
     * a lazy list item, with modifier, enabled and animateItemModifier taking their defaults.
     */
    public static void reorderableItem(androidx.compose.foundation.lazy.LazyItemScope itemScope,
            sh.calvin.reorderable.ReorderableLazyListState state, Object key, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.Modifier animateItemModifier, kotlin.jvm.functions.Function4 content,
            androidx.compose.runtime.Composer composer, int changed) {
        sh.calvin.reorderable.ReorderableLazyListKt.ReorderableItem(itemScope, state, key, modifier, enabled,
                animateItemModifier, content, composer, changed, 4 | 8 | 16);
    }

    /** GUESS composable (DeferredComposable case 1), see PlanFormJoins.TextOptionRow. */
    public static void textOptionRow(String label, String value, boolean editing, ActionHandler onClick, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.Composer composer, int changed) {
        PlanFormJoins.TextOptionRow(label, value, editing, onClick, onChange, composer, changed);
    }
}
