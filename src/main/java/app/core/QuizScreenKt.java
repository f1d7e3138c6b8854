/*
 * Forwards valueControl to QuizComposables.SliderBar unchanged, so callers using this name draw
 * the same slider with the same composer and flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** valueControl = QuizComposables.SliderBar (ParamsLambda kind 0 is SliderBar's restart lambda). */
public final class QuizScreenKt {
    private QuizScreenKt() {
    }

    /**
     * onDrag and onDragEnd pass through exactly as given.
     */
    public static void valueControl(float value, Function1 onSelect, Function1 onDrag, Action onDragEnd, Composer composer, int changed) {
        QuizComposables.SliderBar(value, onSelect, onDrag, onDragEnd, composer, changed);
    }
}
