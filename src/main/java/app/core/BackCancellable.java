package app.core;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * androidx OnBackPressedDispatcher.LifecycleOnBackPressedCancellable (private there) for the
 * dispatcher copy: the callback joins the dispatcher while the owner is started (ON_START adds it,
 * ON_STOP takes it out) and the whole link goes at ON_DESTROY or on cancel().
 */
public final class BackCancellable implements LifecycleEventObserver, Cancellable {
    public final OnBackPressedDispatcher dispatcher;
    public final Lifecycle lifecycle;
    public final OnBackPressedCallback callback;
    public Cancellable currentCancellable;

    public BackCancellable(OnBackPressedDispatcher dispatcher, Lifecycle lifecycle, OnBackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.currentCancellable = addCancellableCallback();
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (this.currentCancellable != null) {
                this.currentCancellable.cancel();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    /** androidx addCancellableCallback with its OnBackPressedCancellable. */
    private Cancellable addCancellableCallback() {
        final OnBackPressedDispatcher dispatcher = this.dispatcher;
        final OnBackPressedCallback callback = this.callback;
        dispatcher.callbacks.add(callback);
        Cancellable cancellable = new Cancellable() {
            @Override
            public void cancel() {
                dispatcher.callbacks.remove(callback);
                if (dispatcher.activeCallback == callback) {
                    callback.handleOnBackCancelled();
                    dispatcher.activeCallback = null;
                }
                callback.removeCancellable(this);
                callback.setEnabledChangedCallback$activity_release(null);
                dispatcher.updateEnabledCallbacks();
            }
        };
        callback.addCancellable(cancellable);
        dispatcher.updateEnabledCallbacks();
        callback.setEnabledChangedCallback$activity_release(new EnabledCallbacksRef(0, dispatcher, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 5));
        return cancellable;
    }

    @Override
    public void cancel() {
        this.lifecycle.removeObserver(this);
        this.callback.removeCancellable(this);
        if (this.currentCancellable != null) {
            this.currentCancellable.cancel();
        }
        this.currentCancellable = null;
    }
}
