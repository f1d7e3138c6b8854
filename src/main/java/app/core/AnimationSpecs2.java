/*
 * Holds one shared spring animation spec built once when the class loads.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

public abstract class AnimationSpecs2 {
    public static final SpringSpec defaultSpring;

    static {
        long unit = 1;
        // Passes stiffness-like 400.0f and a long whose high and low 32-bit halves both hold 1.
        defaultSpring = AnimationSpecs2Joins.springIntOffset(400.0f, unit & 4294967295L | (unit << 32));
    }
}
