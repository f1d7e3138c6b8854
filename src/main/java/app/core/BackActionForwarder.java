package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dispatcher copy's platform-callback lambdas: kind 0 and 2 = onBackPressed (API 34 / API 33
 * callback), kind 1 = onBackCancelled (cancelBackProgress).
 */
public final class BackActionForwarder implements Function0<Unit> {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackActionForwarder(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 1) {
            this.dispatcher.cancelBackProgress();
        } else {
            this.dispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
