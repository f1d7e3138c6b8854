/*
 * Draw node that keeps the result of a draw-building block until something invalidates it.
 * Measure, density, layout-direction, observed-read and reset callbacks each clear the cached
 * result and request a redraw. The next bindLayout rebuilds it by running an ObservedBlock through
 * observeReads and then calls the stored block with the ContentDrawScope.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheDrawNode extends BaseItem implements DrawNode, DensityScope, MeasureObserver {
    public boolean cacheValid;
    public final DrawCacheScope cache;
    public Function1 onDraw;

    public CacheDrawNode(DrawCacheScope drawCacheScope, Function1 function1) {
        this.cache = drawCacheScope;
        this.onDraw = function1;
        // Links the cache scope back to this node.
        drawCacheScope.owner = this;
    }

    @Override
    public final void onMeasureResultChanged() {
        resetCache();
    }

    @Override
    public final void onDensityChange() {
        resetCache();
    }

    /**
     * Clearing both the flag and drawResult forces the next bindLayout to rerun the block.
     */
    public final void resetCache() {
        this.cacheValid = false;
        this.cache.drawResult = null;
        ChapterPanel.invalidateDraw(this);
    }

    @Override
    public final void onObservedReadsChanged() {
        resetCache();
    }

    @Override
    public final DensityConverter getDensity() {
        return AppUtils3.getNodeCoordinator(this).density;
    }

    @Override
    public final long getSize() {
        return Dispatch.toSize(AppUtils3.findCoordinatorForKind(this, 128).measuredSize);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return AppUtils3.getNodeCoordinator(this).layoutDirection;
    }

    @Override
    public final void bindLayout(ContentDrawScope currentComposer) {
        if (!this.cacheValid) {
            DrawCacheScope drawCacheScope = this.cache;
            drawCacheScope.drawResult = null;
            AppUtils2.observeReads(this, new ObservedBlock(this, 8, drawCacheScope));
            // The block must set drawResult; otherwise this throws and cacheValid stays false, so
            // the next draw tries again.
            if (drawCacheScope.drawResult == null) {
                throw MiscUtils.createFontLoader("DrawResult not defined, did you forget to call onDraw?");
            }
            this.cacheValid = true;
        }
        // Every later draw reuses the cached result until resetCache runs.
        Collector2 formatter = this.cache.drawResult;
        Intrinsics.checkNotNull(formatter);
        ((Function1) (Lambda) formatter.block).invoke(currentComposer);
    }

    @Override
    public final void onReset() {
        resetCache();
    }

    @Override
    public final void onLayoutDirectionChange() {
        resetCache();
    }
}
