package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.core.a72;
import app.core.h70;
import app.core.ix3;
import app.core.l42;
import app.core.mq3;
import app.core.p70;
import app.core.ry3;
import app.core.sg1;

/**
 * One Function3 with three bodies chosen by $r8$classId: 0 lays out the plan, 1 the key-point
 * header, and any other value the empty-state text.
 */
public final class ComposeCardLambda implements Function3 {
    public final int $r8$classId;
    public final boolean flag;
    public final Object payload;

    public ComposeCardLambda(int r8$classId, Object outer, boolean flag) {
        this.$r8$classId = r8$classId;
        this.flag = flag;
        this.payload = outer;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object L;
        Object L2;
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                boolean z = this.flag;
                a72 this_Pager = (a72) this.payload;
                EdgeColors innerPadding = (EdgeColors) obj;
                p70 composer = (p70) obj2;
                int intValue = ((Integer) obj3).intValue();
                sg1.s("innerPadding", innerPadding);
                // When bits 1 and 2 of intValue are both clear, they are filled with 4 or 2 from
                // composer.g(innerPadding) before the check below.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(innerPadding) ? 4 : 2;
                }
                // 19 masks bits 0, 1 and 4, and 18 is 2 | 16. The content is emitted only when
                // composer.O accepts; otherwise composer.R() runs instead.
                if (composer.O(intValue & 1, (intValue & 19) != 18)) {
                    l42 padded = androidx.compose.foundation.layout.a.k(EmptyModifier.EMPTY, innerPadding);
                    Scope scope = (Scope) this_Pager.getValue();
                    // remembered callbacks, created once per composition slot
                    L = composer.L();
                    if (L == h70.a) {
                        L = new StateUpdateAction(this_Pager, 10);
                        composer.g0(L);
                    }
                    L2 = composer.L();
                    if (L2 == h70.a) {
                        L2 = new StateSetter(this_Pager, 14);
                        composer.g0(L2);
                    }
                    // L and L2 come from the composer's slots, so the same callback objects are
                    // passed on every recomposition.
                    StudyScreenKt.PlanContent(padded, z, scope, (ActionHandler) L, (Function1) L2, composer, 27696);
                } else {
                    composer.R();
                }
                return ry3.a;
            case 1:
                List keyPoints = (List) this.payload;
                boolean z2 = this.flag;
                p70 composer2 = (p70) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                sg1.s("$this$GlassCard", (BottomBar) obj);
                if (composer2.O(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The count shown is keyPoints.size(), so an empty list still renders the
                    // header with zero.
                    mq3.b(JsonBuilders.formatCount(keyPoints.size(), "全书归出 ", " 个易混知识点"), null, ((FontSettings) composer2.k(FontSettingsKey.local)).textPrimary, 0L, ColorSet.emphasized, 0L, null, null, 0L, 0, false, 0, 0, ((ix3) composer2.k(LocalStringResources.local)).i, composer2, 196608, 0, 65498);
                    StudyScreenKt.ContentContainer(composer2, androidx.compose.foundation.layout.c.g(EmptyModifier.EMPTY, 6));
                    // The flag picks between the shared-list wording and the grouped wording. Both
                    // state the cost of one point per group.
                    mq3.b(z2 ? "这份对比由分享者整理 · 每个知识点可单独生成「易记」，每组 1 积分" : "按知识点归组 · 生成「易记」时按整组生成，每组 1 积分，一次生成一条", null, AppColors.hint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ix3) composer2.k(LocalStringResources.local)).o_3, composer2, 384, 0, 65530);
                } else {
                    composer2.R();
                }
                return ry3.a;
            default:
                IntRange2 items = (IntRange2) this.payload;
                boolean z3 = this.flag;
                p70 composer3 = (p70) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                sg1.s("$this$StudyCard", (BottomBar) obj);
                if (composer3.O(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // "今日无学习任务" appears only when the flag is set and items is empty. In every
                    // other case, even a non-empty range, the chapter text is shown.
                    mq3.b(z3 && items.isEmpty() ? "今日无学习任务" : "本章暂无知识点", null, ((FontSettings) composer3.k(FontSettingsKey.local)).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ix3) composer3.k(LocalStringResources.local)).l, composer3, 0, 0, 65530);
                } else {
                    composer3.R();
                }
                return ry3.a;
        }
    }

    /**
     * This constructor always uses body 1, so payload must be the key-point list.
     */
    public ComposeCardLambda(List payload, boolean flag) {
        this.$r8$classId = 1;
        this.payload = payload;
        this.flag = flag;
    }
}
