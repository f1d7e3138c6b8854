/*
 * On each onMeasure, replaces the view's system gesture exclusion with one rectangle from (0, 0)
 * to (i, i2).
 */
package app.core;

import android.graphics.Rect;

public final class GestureExclusionRects extends AppUtils4 {
    @Override
    public final void onMeasure(android.view.View view, int i, int i2) {
        view.setSystemGestureExclusionRects(ListFactory.listOf(new Rect[]{new Rect(0, 0, i, i2)}));
    }

    public GestureExclusionRects(int i) {
        super(i);
    }
}
