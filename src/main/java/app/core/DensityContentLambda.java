package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * ChipStyles.StatusSwatch's Box content (kind 4, its only use): the caller's composable, with the
 * density StatusSwatch read from the density local. GUESS: what the density is used for is not in
 * the code; the composable is emitted as is.
 */
public final class DensityContentLambda implements Function3 {
    public final DensityConverter density;
    public final int kind;
    public final Function2 composable;

    public DensityContentLambda(DensityConverter density, int kind, Function2 composable) {
        this.density = density;
        this.kind = kind;
        this.composable = composable;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed).intValue() & 17) != 16, ((Integer) changed).intValue() & 1)) {
            this.composable.invoke(c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
