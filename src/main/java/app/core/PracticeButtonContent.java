/*
 * Content lambda for an AppButton, picked by kind. Kind 0 draws a retry label built from index and
 * total, kind 1 draws one of two fixed labels depending on whether index is before the last
 * position, and any other kind draws a generate label. The three arguments are the button scope,
 * the Composer and the changed-flags integer.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class PracticeButtonContent implements Function3 {
    /**
     * Selects the label drawn in invoke: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final int index;
    public final int total;

    public PracticeButtonContent(int index, int total,int kind) {
        this.index = index;
        this.total = total;
        this.kind=kind;

    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind){
            case 0:
                ButtonScope appButton = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParam("$this$AppButton", appButton);
                // The first argument is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 give false and flags 17 give true. When shouldExecute returns
                // false, the group is skipped instead of drawn.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    AppText.show(MiscUtils.interleave(this.index, this.total, "重试 · 预计 ", " 题 · ", " 积分"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ButtonScope appButton2 = (ButtonScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Checks.checkParam("$this$AppButton", appButton2);
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // The comparison decides which label is shown. With total 5, index 3 passes 3
                    // < 4 and gets the first label, while index 4 gets the second.
                    AppText.show(this.index < this.total - 1 ? "\u4E0B\u4E00\u9898" : "\u5DF2\u662F\u6700\u540E\u4E00\u9898", null, 0L, 0L, FontStyle2.NEXT_LABEL, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 196608, 0, 131038);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ButtonScope appButton3 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Checks.checkParam("$this$AppButton", appButton3);
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // The label uses the same three-piece pattern around index and total as the
                    // retry label, with a different leading text.
                    String label = MiscUtils.interleave(this.index, this.total, "出题 · 预计 ", " 题 · ", " 积分");
                    // Reads the current TypeScale from the composition local and passes its label
                    // style as the text style.
                    TextStyle textStyle2=((TypeScale) composer3.consume(LocalStringResources.current)).label;
                    AppText.show(label, null, 0L, 0L, FontStyle2.ACTION_LABEL, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer3, 196608, 0, 65502);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
