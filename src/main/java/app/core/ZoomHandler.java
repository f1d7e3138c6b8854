package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * GUESS: the study card's tap handler ("轻点放大", tap to zoom): sets the zoomed state to true. The kind
 * the caller passes (2) is kept but picks nothing.
 */
public final class ZoomHandler implements Action {
    public final MutableState zoomed;
    public final int kind;

    public ZoomHandler(MutableState zoomed, int kind) {
        this.zoomed = zoomed;
        this.kind = kind;
    }

    @Override
    public Object a() {
        this.zoomed.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
