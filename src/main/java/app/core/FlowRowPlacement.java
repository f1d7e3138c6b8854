/*
 * Places the children of a multi-row layout. For each row, the item widths with spacing added are
 * handed to a horizontal arrangement, which writes each item's x offset. The row's entry in
 * $crossAxisSizes becomes the y of every item in that row. $rows and $crossAxisSizes are read at
 * the same index, so the second list needs at least as many entries as there are rows. The lambda
 * is invoked with a placement scope and returns Unit.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FlowRowPlacement extends Lambda implements Function1 {
    public final ArrayList $crossAxisSizes;
    public final androidx.compose.ui.layout.MeasureScope $density;
    public final float $mainAxisSpacing;
    public final ArrayList $rows;
    public final int $totalSize;

    public FlowRowPlacement(ArrayList arrayList, androidx.compose.ui.layout.MeasureScope density, float f, int i, ArrayList arrayList2) {
        super(1);
        this.$rows = arrayList;
        this.$density = density;
        this.$mainAxisSpacing = f;
        this.$totalSize = i;
        this.$crossAxisSizes = arrayList2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        ArrayList arrayList = this.$rows;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            List list = (List) arrayList.get(i);
            int size2 = list.size();
            // Widths with spacing folded in, so the arrangement treats each gap as part of the
            // item before it: widths 40, 60 and 30 with spacing that rounds to 8 px give [48, 68,
            // 30].
            int[] iArr = new int[size2];
            // Item sizes plus spacing after every item but the last.
            for (int i2 = 0; i2 < size2; i2++) {
                iArr[i2] = ((androidx.compose.ui.layout.Placeable) list.get(i2)).getWidth() + (i2 < ListUtils.lastIndex(list) ? FlowRowPlacementJoins.roundToPx(this.$density, this.$mainAxisSpacing) : 0);
            }
            // GUESS: the row arrangement is Arrangement.Start (the R8-merged arrangement object of kind 16).
            androidx.compose.foundation.layout.Arrangement.Horizontal sharedHelper = Arrangements.rowHorizontal;
            int size3 = list.size();
            // Output buffer for arrange, which fills in one x offset per item in the same order as
            // iArr.
            int[] iArr2 = new int[size3];
            for (int i3 = 0; i3 < size3; i3++) {
                iArr2[i3] = 0;
            }
            androidx.compose.ui.unit.LayoutDirection layoutDirection = this.$density.getLayoutDirection();
            sharedHelper.arrange(this.$density, this.$totalSize, iArr, layoutDirection, iArr2);
            int size4 = list.size();
            for (int i4 = 0; i4 < size4; i4++) {
                // Each item gets its arranged x offset, the y value stored for this row in
                // $crossAxisSizes, and a z-index of 0.
                placementScope.place((androidx.compose.ui.layout.Placeable) list.get(i4), iArr2[i4], ((Number) this.$crossAxisSizes.get(i)).intValue(), 0.0f);
            }
        }
        return Unit.INSTANCE;
    }
}
