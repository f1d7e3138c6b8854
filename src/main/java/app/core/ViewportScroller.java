/*
 * Scrolls a view container so that a composable's requested rectangle becomes visible. The rect
 * from bounds is shifted by the item's position in the root, converted to an Android Rect and
 * passed to requestRectangleOnScreen without requesting an immediate scroll. A null rect does
 * nothing, the call returns Unit without suspending, and container must be set before the call.
 */
package app.core;

import android.graphics.Rect;
import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewportScroller extends BaseItem implements ScrollParent {
    public ViewGroup container;

    @Override
    public final Object bringIntoView(androidx.compose.ui.layout.LayoutCoordinates offset, kotlin.jvm.functions.Function0 bounds, kotlin.coroutines.Continuation continuation) {
        long roffset = androidx.compose.ui.layout.LayoutCoordinatesKt.positionInRoot(offset);
        androidx.compose.ui.geometry.Rect rect = (androidx.compose.ui.geometry.Rect) bounds.invoke();
        // The packed offset keeps x in its high 32 bits and y in its low 32 bits as float bit
        // patterns; for example, a root position of (12, 40) moves a rect at (0, 0) to (12, 40).
        androidx.compose.ui.geometry.Rect itemRect = rect == null ? null : rect.translate(Float.intBitsToFloat((int) (roffset >> 32)), Float.intBitsToFloat((int) roffset));
        if (itemRect != null) {
            Rect itemRect2 = androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRect(itemRect);
            container.requestRectangleOnScreen(itemRect2, false);
        }
        return Unit.INSTANCE;
    }
}
