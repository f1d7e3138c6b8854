/*
 * Re-exposes Lifecycle.Event's constants and values() as static members of a holder class. A
 * caller gets the library's own enum objects.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * androidx Lifecycle.Event under the name LifecycleSwitchMap reads: its constants and values() are the
 * real enum's.
 */
public final class LifecycleEvent {
    /**
     * Each field holds the real enum instance, so == and switch comparisons against
     * Lifecycle.Event values match.
     */
    public static final Lifecycle.Event ON_CREATE = Lifecycle.Event.ON_CREATE;
    public static final Lifecycle.Event ON_START = Lifecycle.Event.ON_START;
    public static final Lifecycle.Event ON_RESUME = Lifecycle.Event.ON_RESUME;
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
    public static final Lifecycle.Event ON_DESTROY = Lifecycle.Event.ON_DESTROY;
    public static final Lifecycle.Event ON_ANY = Lifecycle.Event.ON_ANY;

    private LifecycleEvent() {
    }

    /**
     * Enum values() hands back a new array on each call, in declaration order from ON_CREATE to
     * ON_ANY. Changing that array does not touch the enum.
     */
    public static Lifecycle.Event[] values() {
        return Lifecycle.Event.values();
    }
}
