/*
 * Static lookup table for switching on RunState, sized by the number of RunState values and filled
 * once at class initialization.
 */
package app.core;

public abstract class StateSwitchMap {
    // Maps RunState ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$core$RunState;

    static {
        int[] states = new int[RunState.values().length];
        // Each write is wrapped to tolerate NoSuchFieldError, so a missing enum constant leaves
        // that slot at 0.
        try {
            RunState state = RunState.IDLE;
            states[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RunState state = RunState.IDLE;
            states[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RunState state = RunState.IDLE;
            states[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$RunState = states;
    }
}
