/*
 * Draws a fixed text label in a composable slot; of the three arguments only the composer and the
 * change bits are read.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The quiz page Previous button label (CharUtils.previousLabel). GUESS: "上一题". */
public final class PrevButtonContent implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Draws only when the change bits say it must; otherwise the group is skipped and the
        // label already shown stays.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            ButtonKt.text("上一题", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
