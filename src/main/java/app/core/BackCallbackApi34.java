package app.core;

import android.window.OnBackInvokedCallback;
import androidx.activity.BackEventCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** androidx.activity OnBackPressedDispatcher.Api34Impl: create = createOnBackAnimationCallback. */
public final class BackCallbackApi34 {
    public static final BackCallbackApi34 INSTANCE = new BackCallbackApi34();

    private BackCallbackApi34() {
    }

    public OnBackInvokedCallback create(Function1<? super BackEventCompat, Unit> onBackStarted,
            Function1<? super BackEventCompat, Unit> onBackProgressed, Function0<Unit> onBackInvoked,
            Function0<Unit> onBackCancelled) {
        return androidx.activity.OnBackPressedDispatcher.Api34Impl.INSTANCE.createOnBackAnimationCallback(
                onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
