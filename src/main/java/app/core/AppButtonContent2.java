/*
 * Fills an AppButton with a status icon, a spacer and a label. The label is chosen by priority:
 * the loading text first, then a cost text built from points when hasPoints is set, otherwise the
 * plain label.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppButtonContent2 implements Function3 {
    public final boolean hasPoints;
    public final boolean loading;
    public final int points;
    public final boolean showArrow;

    /**
     * Argument order differs from field order: i is points, z is showArrow, z2 is loading and z3
     * is hasPoints.
     */
    public AppButtonContent2(int i, boolean z, boolean z2, boolean z3) {
        this.showArrow = z;
        this.loading = z2;
        this.hasPoints = z3;
        this.points = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AppButton");
        // Content is skipped only when the flag bits report nothing changed and skipping is
        // allowed; otherwise the row is emitted.
        if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            NoteUtils.statusIcon(this.showArrow, androidx.compose.foundation.layout.c.o(emptyModifier, 22), composer, 48);
            StudyScreenKt.spacer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, 8));
            // Because loading is tested first, points is ignored while loading even if hasPoints
            // is true.
            TextComposable.text(this.loading ? "分章中…" : this.hasPoints ? JsonBuilders.joinNumber(this.points, "分析 · 消耗 ", " 积分") : "分析", null, 0L, 0L, FontStyle2.semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
