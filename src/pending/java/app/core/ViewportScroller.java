package app.core;

import android.graphics.Rect;
import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewportScroller extends BaseItem implements ScrollParent {
    public ViewGroup container;

    @Override
    public final Object scrollRectToVisible(NodeCoordinates offset, BoundsProvider bounds, ContinuationImpl continuation) {
        // Bounds are shifted by the node's root offset before the request. container must be set
        // first.
        long roffset = offset.toRootOffset(0L);
        Rect2 rect = (Rect2) bounds.bounds();
        // Null bounds mean no rectangle is requested.
        Rect2 itemRect = rect == null ? null : rect.translatePacked(roffset);
        if (itemRect != null) {
            Rect itemRect2 = AppUtils5.toRect(itemRect);
            container.requestRectangleOnScreen(itemRect2, false);
        }
        return Unit.INSTANCE;
    }
}
