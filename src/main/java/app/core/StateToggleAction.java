/*
 * Composable lambda that draws an OrderInfo either as a card, in mode 0, or as a status view, in
 * any other mode.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateToggleAction implements Function2 {

    public final int mode;

    public final OrderInfo state;

    /**
     * The flags argument is not kept; only state and mode decide what gets drawn.
     */
    public StateToggleAction(OrderInfo state, int flags, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p, Object i) {
        Composer composer = (Composer) p;
        ((Integer) i).getClass();
        switch (mode) {
            case 0:
                UiParts.orderCard(state, composer, AppUiHelpers.spreadBits(1));
                break;
            default:
                UiParts.orderStatus(state, composer, AppUiHelpers.spreadBits(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
