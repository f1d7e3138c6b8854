/*
 * Node that publishes scroll semantics. It marks itself as a traversal group, exposes an offset
 * action, an axis range for its orientation, an optional forward action and a scroll-to-index
 * action, and reports collection info from the scroll state. The constructor must assign
 * reverseScrolling before calling initScrollers, because initScrollers reads that flag to decide
 * whether to build the forward action.
 */
package app.core;

public final class ScrollableNode extends BaseItem implements ScrollableScope {
    public ScrollAction onScrollForward;
    public FontStyleHolder scrollAxisRange;

    /**
     * Holds the ActionHandler passed in as scrollableState.
     */
    public ActionHandler state;

    public ScrollableNode(ActionHandler scrollableState, ScrollSemanticsState overscrollEffect, AxisOrientation orientation, boolean reverseScrolling) {
        this.state=scrollableState;
        this.scrollState=overscrollEffect;
        this.orientation=orientation;
        this.reverseScrolling=reverseScrolling;

        // Built once in the constructor with code 0 and published by applySemantics under
        // INDEX_FOR_KEY.
        this.onScrollByOffset = new ScrollAction(this, 0);

        initScrollers();
    }

    public final void initScrollers() {
        // The range holder wraps two callbacks on this node with codes 1 and 2; applySemantics
        // uses code 0 for scroll-to-index.
        this.scrollAxisRange = new FontStyleHolder(new ScrollCallback(ScrollableNode.this, 1), new ScrollCallback(ScrollableNode.this, 2));
        // The forward action exists only when reverseScrolling is true; otherwise applySemantics
        // adds no SCROLL_BY entry.
        this.onScrollForward = reverseScrolling ? new ScrollAction(this,1) : null;

    }
    public ScrollSemanticsState scrollState;
    public AxisOrientation orientation;
    public boolean reverseScrolling;
    public final ScrollAction onScrollByOffset;

    @Override
    public final boolean isClippingEnabled() {
        return false;
    }

    @Override
    public final void applySemantics(SemanticsNodeWrapper config) {
        PropertyRef[] properties = SemanticsProps.properties;
        SemanticsKey traversalGroup = SemanticsKeyRegistry.TRAVERSAL_GROUP;
        Boolean bool = Boolean.TRUE;
        traversalGroup.set(config, bool);
        ScrollAction onScrollAction = this.onScrollByOffset;
        SemanticsKey indexForKey = SemanticsKeyRegistry.INDEX_FOR_KEY;
        config.put(indexForKey, onScrollAction);
        // Only one axis range is published. Vertical orientation sets VERTICAL_AXIS_RANGE, and any
        // other orientation sets HORIZONTAL_AXIS_RANGE.
        if (this.orientation == AxisOrientation.Vertical) {
           FontStyleHolder axisRange = this.scrollAxisRange;
            if (axisRange == null) {
                // The field is assigned in initScrollers, so this path is reached only if it was
                // set back to null after construction. The throw null that follows only marks the
                // branch as ending.
                Checks.throwUninitialized("scrollAxisRange");
                throw null;
            }
            SemanticsKey verticalRange = SemanticsKeyRegistry.VERTICAL_AXIS_RANGE;
            PropertyRef property = SemanticsProps.properties[11];
            verticalRange.set(config, axisRange);
        } else {
           FontStyleHolder axisRange2 = this.scrollAxisRange;
            if (axisRange2 == null) {
                Checks.throwUninitialized("scrollAxisRange");
                throw null;
            }
            SemanticsKey horizontalRange = SemanticsKeyRegistry.HORIZONTAL_AXIS_RANGE;
            PropertyRef property2 = SemanticsProps.properties[10];
            horizontalRange.set(config, axisRange2);
        }
        ScrollAction scrollForward = this.onScrollForward;
        if (scrollForward != null) {
            // The forward action is wrapped with a null label before being stored under SCROLL_BY.
            config.put(SemanticsActionKeys.SCROLL_BY, new SemanticsAction(null, scrollForward));
        }
        ScrollCallback scrollCallback = new ScrollCallback(ScrollableNode.this, 0);
        SemanticsKey scrollToIndex = SemanticsActionKeys.SCROLL_TO_INDEX;
        // The scroll-to-index action wraps a code-0 callback on this node inside an ActionWrapper
        // with code 9.
        config.put(scrollToIndex, new SemanticsAction(null, new ActionWrapper(9, scrollCallback)));
        // Collection info is read from scrollState on every call, so it reflects that state at the
        // moment semantics are applied.
        ScrollValue info = this.scrollState.collectionInfo();
        SemanticsKey collectionInfo = SemanticsKeyRegistry.COLLECTION_INFO;
        PropertyRef property3 = SemanticsProps.properties[21];
        collectionInfo.set(config, info);
    }
}
