/*
 * Implements three composable card bodies in one Function3 class, chosen by $r8$classId. Id 0 lays
 * out a padded plan screen driven by a MutableState. Id 1 shows a heading with the key-point count
 * and one of two notes. Any other id shows one of two empty-state messages for an IntRange. Each
 * branch reads the Compose change bits from the third argument and either composes its content or
 * calls skipToGroupEnd, then returns Unit.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

import androidx.compose.runtime.MutableState;
import app.core.ix3;
import androidx.compose.ui.Modifier;
import app.core.mq3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeCardLambda implements Function3 {
    public final int $r8$classId;
    public final boolean flag;
    public final Object payload;

    /**
     * The type of outer must match the id: MutableState for 0, List for 1, IntRange otherwise.
     */
    public ComposeCardLambda(int r8$classId, Object outer, boolean flag) {
        this.$r8$classId = r8$classId;
        this.flag = flag;
        this.payload = outer;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object L;
        Object L2;
        // A payload whose type does not match the id fails with ClassCastException at the cast in
        // its branch.
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                boolean z = this.flag;
                MutableState this_Pager = (MutableState) this.payload;
                PaddingValues innerPadding = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                // Bits 2 and 4 record whether innerPadding changed. When the caller set neither,
                // the composer is asked and 4 (changed) or 2 (same) is or-ed in.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(innerPadding) ? 4 : 2;
                }
                // Example: intValue 18 (padding same, bit 16 set, bit 1 clear) gives false, so the
                // composer may skip. A value of 20 masks to 16 and composes.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    Modifier padded = androidx.compose.foundation.layout.a.k(EmptyModifier.EMPTY, innerPadding);
                    // Reading the state here ties this body to later changes of the Scope.
                    Scope scope = (Scope) this_Pager.getValue();
                    // remembered callbacks, created once per composition slot
                    L = composer.rememberedValue();
                    // Keeping both callbacks in the slot table keeps their identity stable across
                    // recompositions, so PlanContent receives unchanged arguments.
                    if (L == Composer.Companion.getEmpty()) {
                        L = new StateUpdateAction(this_Pager, 10);
                        composer.updateRememberedValue(L);
                    }
                    L2 = composer.rememberedValue();
                    if (L2 == Composer.Companion.getEmpty()) {
                        L2 = new StateSetter(this_Pager, 14);
                        composer.updateRememberedValue(L2);
                    }
                    StudyScreenKt.PlanContent(padded, z, scope, (Action) L, (Function1) L2, composer, 27696);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                List keyPoints = (List) this.payload;
                boolean z2 = this.flag;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter((ColumnScope) obj, "$this$GlassCard");
                // Mask 17 with result 16 marks the skip case. For example, 16 gives false and 17
                // gives true.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // The heading passes the list size and two fixed phrases to
                    // JsonBuilders.formatCount.
                    mq3.b(JsonBuilders.formatCount(keyPoints.size(), "全书归出 ", " 个易混知识点"), null, ((FontSettings) composer2.consume(FontSettingsKey.local)).textPrimary, 0L, ColorSet.emphasized, 0L, null, null, 0L, 0, false, 0, 0, ((ix3) composer2.consume(LocalStringResources.local)).i, composer2, 196608, 0, 65498);
                    StudyScreenKt.ContentContainer(composer2, androidx.compose.foundation.layout.c.g(EmptyModifier.EMPTY, 6));
                    // flag picks which of two fixed notes follows the 6-unit spacer.
                    mq3.b(z2 ? "这份对比由分享者整理 · 每个知识点可单独生成「易记」，每组 1 积分" : "按知识点归组 · 生成「易记」时按整组生成，每组 1 积分，一次生成一条", null, AppColors.hint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ix3) composer2.consume(LocalStringResources.local)).o_3, composer2, 384, 0, 65530);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                IntRange items = (IntRange) this.payload;
                boolean z3 = this.flag;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter((ColumnScope) obj, "$this$StudyCard");
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // The first message needs both flag true and an empty range. Any other
                    // combination shows the second.
                    mq3.b(z3 && items.isEmpty() ? "今日无学习任务" : "本章暂无知识点", null, ((FontSettings) composer3.consume(FontSettingsKey.local)).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ix3) composer3.consume(LocalStringResources.local)).l, composer3, 0, 0, 65530);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the id at 1, the key-point heading card.
     */
    public ComposeCardLambda(List payload, boolean flag) {
        this.$r8$classId = 1;
        this.payload = payload;
        this.flag = flag;
    }
}
