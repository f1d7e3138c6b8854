/*
 * Maps Lifecycle.Event ordinals to case numbers for switch use: ON_START 1, ON_RESUME 2, ON_STOP
 * 3, ON_PAUSE 4, and every other event 0.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap2 {
    public static final int[] $SwitchMap$o$es1;

    static {
        // Sizing from values() at runtime lets any ordinal index the array.
        int[] map = new int[Lifecycle.Event.values().length];
        // a constant missing at runtime is skipped
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$o$es1 = map;
    }
}
