/*
 * Compose content callback that draws one of three composables, chosen by kind: 0 gives
 * BitUtils.LoadingIndicator, 1 gives AppUtils5.ProgressIndicator, and any other value gives
 * FileOps.ActionItem, each fed payload and weight. The first argument must be the Composer, and
 * the second must be an Integer.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionRunner implements Function2 {

    public final int kind;
    public final Object payload;
    public final float weight;

    public ActionRunner(Object payload, float weight, int unused, int kind) {
        this.kind = kind;
        // payload must be a String when kind is 0 or 1 and an ActionHandler for any other kind, or
        // the cast in invoke throws ClassCastException.
        this.payload = payload;
        this.weight = weight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind is fixed at construction, so every call of this instance draws the same composable.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BitUtils.LoadingIndicator((String) payload, weight, composer, BitUtils.spreadBits(1));
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils5.ProgressIndicator((String) payload, weight, composer, BitUtils.spreadBits(1));
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FileOps.ActionItem((ActionHandler) payload, weight, composer, BitUtils.spreadBits(3079));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
