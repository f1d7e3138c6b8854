package app.core;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Foundation calls as the lowered columns make them: rememberScrollState(), verticalScroll, border. */
public final class UiParts {
    private UiParts() {
    }

    /** rememberScrollState() (initial 0). */
    public static ScrollState rememberScroll(Composer composer) {
        return Scrolling.rememberScrollState(composer);
    }

    /** modifier.verticalScroll(state, enabled) with the default fling behaviour, not reversed. */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return Scrolling.verticalScroll(modifier, state, enabled);
    }

    /** modifier.border(width.dp, color, shape), see UiBuilders.border. */
    public static Modifier border(float width, long color, Modifier modifier, Shape shape) {
        return UiBuilders.border(width, color, modifier, shape);
    }

    /** GUESS composable (StateToggleAction mode 0), see ActionHandler2Joins.OrderCard. */
    public static void orderCard(OrderInfo order, androidx.compose.runtime.Composer composer, int changed) {
        ActionHandler2Joins.OrderCard(order, composer, changed);
    }

    /** GUESS composable (StateToggleAction other modes), see ActionHandler2Joins.OrderStatus. */
    public static void orderStatus(OrderInfo order, androidx.compose.runtime.Composer composer, int changed) {
        ActionHandler2Joins.OrderStatus(order, composer, changed);
    }
}
