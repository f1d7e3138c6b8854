/*
 * Layout node that hands measuring and intrinsic sizing to an IntrinsicMeasurePolicy, passing
 * itself and the wrapped node. It draws the wrapped content, then a debug outline when the owner
 * view shows layout bounds. The delegate used for alignment lines exists from construction only
 * when the coordinates carry a delegate source; ensureDelegate creates it on demand. Measuring,
 * intrinsic and draw calls require wrapped to be non-null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BoundsLayoutNode extends LayoutNodeBase {
    /**
     * Shared outline paint with stroke width 1, used by draw.
     */
    public static final GraphicsPaint DEBUG_PAINT;
    public IntrinsicMeasurePolicy measurePolicy;
    public DelegateNode delegate;

    static {
        GraphicsPaint paint = Ranges.newPaint();
        int i = Palette.ID;
        paint.setColor(Palette.BOUNDS_COLOR);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        DEBUG_PAINT = paint;
    }

    public BoundsLayoutNode(NodeCoordinates nodeCoordinates, IntrinsicMeasurePolicy intrinsicMeasurePolicy) {
        super(nodeCoordinates);
        this.measurePolicy = intrinsicMeasurePolicy;
        this.delegate = nodeCoordinates.delegateSource != null ? new DelegateNode(this) : null;
        // The policy is also treated as a ModifierNode; one whose node flags have bit 512 set is
        // refused with ClassCastException.
        if ((((ModifierNode) intrinsicMeasurePolicy).node.flags & 512) != 0) {
            throw new ClassCastException();
        }
    }

    @Override // app.core.LayoutNodeBase
    public final void ensureDelegate() {
        if (this.delegate == null) {
            this.delegate = new DelegateNode(this);
        }
    }

    @Override // app.core.LayoutNodeBase
    public final NodeLayout getDelegate() {
        return this.delegate;
    }

    @Override // app.core.LayoutNodeBase
    public final ModifierNode getNodeInfo() {
        return ((ModifierNode) this.measurePolicy).node;
    }

    @Override // app.core.LayoutNodeBase
    public final int minIntrinsicWidth(int height) {
        // Each intrinsic query forwards to the policy with this node and wrapped; the height or
        // width argument passes through unchanged.
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return intrinsicMeasurePolicy.minIntrinsicWidth(this, wrapped, height);
    }

    @Override // app.core.LayoutNodeBase
    public final MeasuredItem measure(long j) {
        // The incoming constraints are recorded before the policy measures, and the returned size
        // is stored before markLayoutDone.
        setPosition(j);
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        setMeasuredSize(intrinsicMeasurePolicy.measure(this, wrapped, j));
        markLayoutDone();
        return this;
    }

    @Override // app.core.LayoutNodeBase
    public final int maxIntrinsicWidth(int height) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return intrinsicMeasurePolicy.maxIntrinsicWidth(this, wrapped, height);
    }

    @Override // app.core.LayoutNodeBase
    public final int minIntrinsicHeight(int width) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return intrinsicMeasurePolicy.minIntrinsicHeight(this, wrapped, width);
    }

    @Override // app.core.LayoutNodeBase
    public final int maxIntrinsicHeight(int width) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measurePolicy;
        LayoutNodeBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return intrinsicMeasurePolicy.maxIntrinsicHeight(this, wrapped, width);
    }

    @Override // app.core.LayoutNodeBase
    public final void draw(Paint2 graphicsSurface, Brush paint) {
        LayoutNodeBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        wrapped.drawContent(graphicsSurface, paint);
        if (((OwnerView) Owners.get(this.layoutNode)).getShowLayoutBounds()) {
            long size = this.measuredSize;
            // Example: a measured size of 100 by 40, with width in the high 32 bits and height in
            // the low 32, gives a rectangle from 0.5,0.5 to 99.5,39.5, which keeps the 1-pixel
            // stroke inside the bounds.
            graphicsSurface.drawRect(0.5f, 0.5f, ((int) (size >> 32)) - 0.5f, ((int) (size & 4294967295L)) - 0.5f, DEBUG_PAINT);
        }
    }

    @Override // app.core.LayoutNodeBase
    public final void placeAt(long j, float zIndex, Function1 layerBlock) {
        // placeAt and placeWithLayer differ only in whether the layer block or the brush is
        // passed; the other is null.
        placeInternal(j, zIndex, layerBlock, null);
        notifyPlaced();
    }

    @Override // app.core.LayoutNodeBase
    public final void placeWithLayer(long j, float f, Brush brush) {
        placeInternal(j, f, null, brush);
        notifyPlaced();
    }

    @Override // app.core.LayoutNodeBase
    public final int getAlignmentLine(AlignmentLine alignmentLine) {
        // With a delegate, an alignment line it does not hold yields Integer.MIN_VALUE; without
        // one, LayoutHelpers computes the value.
        NodeLayout delegate = this.delegate;
        if (delegate != null) {
            AlignmentLines alignmentLines = delegate.alignmentLines;
            int iIndexOf = alignmentLines.indexOf(alignmentLine);
            if (iIndexOf < 0) {
                return Integer.MIN_VALUE;
            }
            return alignmentLines.values[iIndexOf];
        }
        return LayoutHelpers.getAlignmentLine(this, alignmentLine);
    }

    /**
     * Does nothing while placing is set; otherwise it starts placement, clears the layout state
     * and then requires wrapped to be non-null.
     */
    public final void notifyPlaced() {
        if (this.placing) {
            return;
        }
        onPlacementStart();
        getLayoutState().clear();
        Intrinsics.checkNotNull(this.wrapped);
    }

    public final void setMeasurePolicy(IntrinsicMeasurePolicy intrinsicMeasurePolicy) {
        // The flag check runs only when the new policy differs by equals from the current one, so
        // reassigning an equal policy never throws.
        if (!intrinsicMeasurePolicy.equals(this.measurePolicy) && (((ModifierNode) intrinsicMeasurePolicy).node.flags & 512) != 0) {
            throw new ClassCastException();
        }
        this.measurePolicy = intrinsicMeasurePolicy;
    }
}
