/*
 * Composable callback that, when invoked with a composer, calls SwipeRevealItem with the flag,
 * callback, width, two icon slots and flags stored at construction.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import app.core.ac;
import app.core.i60;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderAction
        implements Function2 {

    public final boolean enabled;
    public final Function1 onValueChange;
    public final int flags;
    public final float strokeWidth;

    public final i60 endIcon;
    public final i60 startIcon;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer s = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming changed mask is discarded, and a fixed mask from ac.Y(27649) is passed
        // instead.
        int $dirty = ac.Y(27649);

        BookScreensKt.SwipeRevealItem(enabled, onValueChange, strokeWidth, startIcon, endIcon, s, $dirty, flags);
        return Unit.INSTANCE;

    }


    /**
     * The sixth argument is not stored, and only the last one reaches SwipeRevealItem as flags.
     * Parameter names differ from the fields they fill, so match them by position.
     */
    public RenderAction(boolean z, Function1 onDismissRequest, float elevation, i60 composableLambda, i60 composableLambda2, int flagsUnused, int flags) {
        super();

        this.enabled = z;
        this.onValueChange = onDismissRequest;
        this.strokeWidth = elevation;
        this.startIcon = composableLambda;
        this.endIcon = composableLambda2;
        this.flags = flags;


    }
}
