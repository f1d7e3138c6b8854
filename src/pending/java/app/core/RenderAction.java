package app.core;

import kotlin.jvm.functions.Function1;
import app.core.ac;
import app.core.i60;
import app.core.p70;
import app.core.ry3;
import app.core.u21;

public final class RenderAction
        implements u21 {

    public final boolean enabled;
    public final Function1 onValueChange;
    public final int flags;
    public final float strokeWidth;

    public final i60 endIcon;
    public final i60 startIcon;

    @Override
    public final Object d(Object obj, Object obj2) {
        p70 s = (p70) obj;
        ((Integer) obj2).intValue();
        // The incoming changed value is unused; PopupSheet gets a fixed mask from ac.Y.
        int $dirty = ac.Y(27649);

        BookScreensKt.PopupSheet(enabled, onValueChange, strokeWidth, startIcon, endIcon, s, $dirty, flags);
        return ry3.a;

    }


    /**
     * flagsUnused is ignored; flags is passed to PopupSheet as its last argument.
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
