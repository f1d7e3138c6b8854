/*
 * Function0 that passes its fixed float to Ranges.clamp with bounds 0 and 1 on each invoke and
 * returns the result.
 */
package app.core;

import kotlin.jvm.functions.Function0;
public final class ClampedValue implements Function0 {
    public final float value;

    public ClampedValue(float f) {
        this.value = f;
    }

    @Override // app.core.ActionHandler
    public final Object invoke() {
        return Ranges.clamp(this.value, 0.0f, 1.0f);
    }
}
