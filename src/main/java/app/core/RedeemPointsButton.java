/*
 * Compose content lambda for a button that shows a single label with the cost in points. The label
 * wraps pointsCost between "补齐（消耗 " and " 积分）", meaning "top up (costs … points)".
 */
package app.core;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class RedeemPointsButton implements Function3 {
    public final int pointsCost;

    public RedeemPointsButton(int i) {
        this.pointsCost = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        CoreHelpers.checkNotNullParam("$this$AppButton", buttonScope);
        // The label is rendered unless shouldExecute says the group can be skipped. In that case
        // the previous output is kept.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            LabelText.render(DataClassSupport.format(this.pointsCost, "补齐（消耗 ", " 积分）"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
