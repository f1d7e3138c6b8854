/*
 * Routes back events to a list of OnBackPressedCallback objects and uses a Runnable when none is
 * enabled. onBackPressed and cancelBackProgress choose their target the same way: activeCallback
 * if it is set, otherwise the enabled callback nearest the end of the list. Both then clear
 * activeCallback. On API 33 and above, a platform OnBackInvokedCallback built in the constructor
 * is registered while some callback is enabled. updateEnabledCallbacks tracks that and calls
 * updateBackInvokedCallback when it changes, and registration also needs the dispatcher field to
 * be set.
 */
package app.core;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.util.Iterator;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public final class OnBackPressedDispatcher {
    public final Runnable fallbackOnBackPressed;
    public final CallbackList callbacks;
    /**
     * When non-null, this is the target of the next dispatch, whatever its enabled state or place
     * in the list.
     */
    public OnBackPressedCallback activeCallback;
    /**
     * Records whether the platform callback is currently registered, so that register and
     * unregister each run once per change.
     */
    public boolean isRegistered;
    public boolean hasEnabledCallbacks;
    public OnBackInvokedCallback onBackInvokedCallback;
    public OnBackInvokedDispatcher dispatcher;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        OnBackInvokedCallback onBackCompatCallback;
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        this.callbacks = new CallbackList();
        // Below API 33 no platform callback is built and onBackInvokedCallback stays null, which
        // makes updateBackInvokedCallback do nothing.
        if (Build.VERSION.SDK_INT >= 33) {
            // API 34 and above pass four forwarders to BackCallbackApi34, while API 33 passes a
            // single one to BackCallbackApi33.
            if (Build.VERSION.SDK_INT >= 34) {
                BackEventForwarder backStarted = new BackEventForwarder(this, 0);
                BackEventForwarder backProgressed = new BackEventForwarder(this, 1);
                BackActionForwarder back = new BackActionForwarder(this, 0);
                BackActionForwarder backCancelled = new BackActionForwarder(this, 1);
                onBackCompatCallback = BackCallbackApi34.INSTANCE.create(backStarted, backProgressed, back, backCancelled);
            } else {
                BackActionForwarder callback = new BackActionForwarder(this, 2);
                onBackCompatCallback = BackCallbackApi33.INSTANCE.create(callback);
            }
            this.onBackInvokedCallback = onBackCompatCallback;
        }
    }

    public final void addCallback(LifecycleOwner owner, OnBackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        Lifecycle lifecycle = owner.getLifecycle();
        // An owner that is already destroyed gets nothing attached, and the call returns silently.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        BackCancellable cancellable = new BackCancellable(this, lifecycle, onBackPressedCallback);
        onBackPressedCallback.addCancellable(cancellable);
        // Runs once now so the current state is counted; the hook installed next reruns it
        // whenever the callback's enabled flag changes.
        updateEnabledCallbacks();
        onBackPressedCallback.setEnabledChangedCallback$activity_release(new EnabledCallbacksRef(0, this, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 5));
    }

    public final void cancelBackProgress() {
        CallbackList callbackList = this.callbacks;
        OnBackPressedCallback target = this.activeCallback;
        if (target == null) {
            // The search runs backwards from the end, so with callbacks A then B both enabled, B
            // is chosen.
            ListIterator listIterator = callbackList.listIterator(callbackList.size());
            while (true) {
                if (listIterator.hasPrevious()) {
                    OnBackPressedCallback iteratorItem = (OnBackPressedCallback) listIterator.previous();
                    if (iteratorItem.isEnabled()) {
                        target = iteratorItem;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Cleared whether or not a target was found, so the next event searches the list again.
        this.activeCallback = null;
        // With no target, cancelling does nothing; unlike onBackPressed, there is no fallback.
        if (target != null) {
            target.handleOnBackCancelled();
        }
    }

    public final void onBackPressed() {
        CallbackList callbackList = this.callbacks;
        OnBackPressedCallback target = this.activeCallback;
        if (target == null) {
            ListIterator listIterator = callbackList.listIterator(callbackList.getSize());
            while (true) {
                if (listIterator.hasPrevious()) {
                    OnBackPressedCallback iteratorItem = (OnBackPressedCallback) listIterator.previous();
                    if (iteratorItem.isEnabled()) {
                        target = iteratorItem;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.activeCallback = null;
        if (target != null) {
            target.handleOnBackPressed();
        } else {
            // With neither an active callback nor an enabled one, the fallback Runnable handles
            // the press.
            this.fallbackOnBackPressed.run();
        }
    }

    public final void updateBackInvokedCallback(boolean register) {
        OnBackInvokedDispatcher dispatcher = this.dispatcher;
        // Nothing happens until both the platform dispatcher and the platform callback exist.
        if (dispatcher != null && this.onBackInvokedCallback != null) {
            BackCallbackApi33 api33 = BackCallbackApi33.INSTANCE;
            OnBackInvokedCallback callback = this.onBackInvokedCallback;
            if (register && !this.isRegistered) {
                api33.register(dispatcher, 0, callback);
                this.isRegistered = true;
            } else if (!register && this.isRegistered) {
                api33.unregister(dispatcher, callback);
                this.isRegistered = false;
            }
        }
    }

    public final void updateEnabledCallbacks() {
        boolean previousState = this.hasEnabledCallbacks;
        CallbackList callbackList = this.callbacks;
        boolean hasEnabledCallbacks = false;
        // An empty list counts as having no enabled callbacks.
        if (callbackList != null && callbackList.isEmpty()) {
            hasEnabledCallbacks = false;
        } else {
            // The scan stops at the first enabled callback, since only whether one exists matters.
            Iterator iterator = callbackList.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    OnBackPressedCallback callback = (OnBackPressedCallback) iterator.next();
                    if (callback.isEnabled()) {
                        hasEnabledCallbacks = true;
                        break;
                    }
                } else {
                    hasEnabledCallbacks = false;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = hasEnabledCallbacks;
        // Example: false before and one callback now enabled gives true, so on API 33 and above
        // the platform callback is registered; an unchanged result skips the call.
        if (hasEnabledCallbacks != previousState && Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedCallback(hasEnabledCallbacks);
        }
    }
}
