package app.core;

import android.window.OnBackInvokedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** androidx.activity OnBackPressedDispatcher.Api33Impl, under the names the dispatcher copy calls. */
public final class BackCallbackApi33 {
    public static final BackCallbackApi33 INSTANCE = new BackCallbackApi33();

    private BackCallbackApi33() {
    }

    public OnBackInvokedCallback create(Function0<Unit> onBackInvoked) {
        return androidx.activity.OnBackPressedDispatcher.Api33Impl.INSTANCE.createOnBackInvokedCallback(onBackInvoked);
    }

    public void register(Object dispatcher, int priority, Object callback) {
        androidx.activity.OnBackPressedDispatcher.Api33Impl.INSTANCE.registerOnBackInvokedCallback(dispatcher, priority, callback);
    }

    public void unregister(Object dispatcher, Object callback) {
        androidx.activity.OnBackPressedDispatcher.Api33Impl.INSTANCE.unregisterOnBackInvokedCallback(dispatcher, callback);
    }
}
