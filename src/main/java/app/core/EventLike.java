package app.core;

import androidx.lifecycle.Lifecycle;

/** The lifecycle events under the name PlaybackLifecycleObserver compares with (androidx's Lifecycle.Event). */
public final class EventLike {
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;

    private EventLike() {
    }
}
