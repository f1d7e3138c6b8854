/*
 * Composable content lambda that renders a next button's label, picking the text from step and
 * data by kind. The first argument is unused. The second is the Composer and the third its
 * changed-flags bits, which together with the composer decide whether the body runs or the group
 * is skipped.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class NextButtonContent implements Function3 {
    public final Object data;
    public final int kind;
    public final int step;

    public NextButtonContent(int i, int i2, Object obj) {
        this.kind = i2;
        this.step = i;
        this.data = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object obj4 = this.data;
        int i2 = this.step;
        switch (i) {
            case 0:
                List list = (List) obj4;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 0 compares step with the list's last index. With 5 items the last index
                    // is 4, so step 3 gets the first label and step 4 the second. An empty list
                    // has last index -1, so every step of 0 or more gets the second label.
                    ButtonKt.text(i2 < CollectionsKt.getLastIndex(list) ? "下一题" : "已是最后一题", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Integer num = (Integer) obj4;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if (!composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Kind 1 gives step 6 its own label whatever data holds. Otherwise a non-null
                    // data count is appended, so 3 yields "下一步 · 评估消耗 3 积分", and null gives the
                    // bare label.
                    ButtonKt.text(i2 == 6 ? "生成计划 · 消耗 1 积分" : num != null ? "下一步 · 评估消耗 " + num + " 积分" : "下一步", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
