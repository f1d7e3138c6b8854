/*
 * Supplies the label content of an AppButton. On each composition it reads the loading flag and
 * the account plan from shared state and shows one of three labels through Labels.text. The two
 * booleans fixed at construction decide, together with that state, which label wins. The body is
 * skipped when Compose reports that nothing needs redrawing.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppButtonContent implements Function3 {
    public final boolean proOnly;
    public final boolean visible;
    public final MutableState loadingState;
    public final MutableState planState;

    public AppButtonContent(boolean proOnly, boolean visible, MutableState loadingState, MutableState planState) {
        this.proOnly = proOnly;
        this.visible = visible;
        this.loadingState = loadingState;
        this.planState = planState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AppButton");
        // Compose's changed mask: the body runs unless bits 0 and 4 read exactly 16. For example,
        // intValue 16 gives 16 & 17 == 16, and the composer skips to the group end.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            boolean loading = TtsJobsKt.readFlag(this.loadingState);
            // GUESS: the three labels are empty in the first commit; these name what the click does
            // (ModeAction): generating, fetch the finished cloud jobs' audio and play, generate and play.
            String string = "\u6b63\u5728\u751f\u6210\u2026";
            // While loading, the first label always stays. Otherwise PRO with proOnly is checked
            // before visible. A visible button that is not PRO-only also keeps the first label.
            if (!loading) {
                if ((AccountTier) this.planState.getValue() == AccountTier.PRO && this.proOnly) {
                    string = "\u83b7\u53d6\u97f3\u9891\u5e76\u64ad\u653e";
                } else if (!this.visible) {
                    string = "\u751f\u6210\u5e76\u6717\u8bfb";
                }
            }
            Labels.text(string, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
