package app.core;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dispatcher copy's API 34 back-event lambdas, with androidx OnBackPressedDispatcher's
 * onBackStarted (kind 0: the last enabled callback becomes the active one and is told) and
 * onBackProgressed (kind 1: the active, else the last enabled, callback is told) inlined, as R8 left
 * them; the copy itself has no such methods.
 */
public final class BackEventForwarder implements Function1<BackEventCompat, Unit> {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackEventForwarder(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Unit invoke(BackEventCompat backEvent) {
        OnBackPressedCallback target = this.kind == 0 ? null : this.dispatcher.activeCallback;
        if (target == null) {
            CallbackList callbacks = this.dispatcher.callbacks;
            ListIterator iterator = callbacks.listIterator(callbacks.size());
            while (iterator.hasPrevious()) {
                OnBackPressedCallback callback = (OnBackPressedCallback) iterator.previous();
                if (callback.isEnabled()) {
                    target = callback;
                    break;
                }
            }
        }
        if (this.kind == 0) {
            this.dispatcher.activeCallback = target;
            if (target != null) {
                target.handleOnBackStarted(backEvent);
            }
        } else if (target != null) {
            target.handleOnBackProgressed(backEvent);
        }
        return Unit.INSTANCE;
    }
}
