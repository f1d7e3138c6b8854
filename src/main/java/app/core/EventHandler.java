package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle observer whose body is handle (PlaybackLifecycleObserver): androidx's LifecycleEventObserver. */
public interface EventHandler extends LifecycleEventObserver {
    void handle(LifecycleOwner owner, Lifecycle.Event event);

    @Override
    default void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        handle(owner, event);
    }
}
