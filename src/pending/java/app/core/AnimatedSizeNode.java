/*
 * A modifier node that animates a child's size and position while an enter/exit transition runs,
 * using the lookahead size as its target. In the lookahead pass, measure only records the child's
 * size. In the main pass, when isEnabled returns true, the size, offset and shift caches animate
 * toward that size, the layer caches drive alpha, scale and origin, and the child is placed
 * aligned within the animated bounds. When disabled, it measures and places the child unchanged.
 * Alignment is fixed once per transition and cleared when the transition settles.
 */
package app.core;

public final class AnimatedSizeNode extends ModifierNode {
    /**
     * Null while the transition is settled; during a transition it holds the alignment chosen at
     * its start.
     */
    public Alignment alignment;
    public TransitionState transition;
    public ScopedValueCache sizeAnimation;
    public ScopedValueCache offsetAnimation;
    public ScopedValueCache shiftAnimation;
    public EnterData enter;
    public ExitData exit;
    public ActionHandler isEnabled;
    public SizeData layerConfig;
    /**
     * Packed size from the most recent lookahead pass, or UNSPECIFIED when none has run since
     * attach.
     */
    public long lookaheadSize;
    /**
     * Created once per node with kinds 0 and 1, and passed as the spec to the size and shift
     * animations respectively.
     */
    public final EnterListener sizeSpec;
    public final EnterListener shiftSpec;

    public AnimatedSizeNode(TransitionState transition, ScopedValueCache sizeAnimation, ScopedValueCache offsetAnimation, ScopedValueCache shiftAnimation, EnterData enter, ExitData exit, ActionHandler isEnabled, SizeData layerConfig) {
        super(1);
        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.shiftAnimation = shiftAnimation;
        this.enter = enter;
        this.exit = exit;
        this.isEnabled = isEnabled;
        this.layerConfig = layerConfig;
        this.lookaheadSize = SizeConstants.UNSPECIFIED;
        ConstraintsUtil.create(0, 0, 15);
        this.sizeSpec = new EnterListener(this, 0);
        this.shiftSpec = new EnterListener(this, 1);
    }

    @Override
    public final void onAttach() {
        // Discards any size kept from an earlier attachment, so the main pass uses the measured
        // size until a new lookahead runs.
        lookaheadSize = SizeConstants.UNSPECIFIED;
    }

    /**
     * While entering from PreEnter to Visible, this prefers the enter change's alignment and falls
     * back to the exit one; otherwise it does the reverse. It returns null when neither side has a
     * change-size entry, and a fallback whose alignment is null also yields null.
     */
    public final Alignment resolveAlignment() {
        if (transition.getSegment().isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            ChangeSize enterChange = enter.data.changeSize;
            if (enterChange != null) {
                Alignment enterAlignment = enterChange.alignment;
                if (enterAlignment != null) {
                    return enterAlignment;
                }
            }
            ChangeSize exitChange = exit.data.changeSize;
            if (exitChange != null) {
                return exitChange.alignment;
            }
            return null;
        }
        ChangeSize exitChange = exit.data.changeSize;
        if (exitChange != null) {
            Alignment exitAlignment = exitChange.alignment;
            if (exitAlignment != null) {
                return exitAlignment;
            }
        }
        ChangeSize enterChange = enter.data.changeSize;
        if (enterChange != null) {
            return enterChange.alignment;
        }
        return null;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        Object currentState = transition.getCurrentState();
        Object targetState = transition.targetState.getValue();
        AnimationState animatedSize = null;
        // Reset when the transition settles so the next transition resolves its alignment afresh;
        // during a transition, the first resolved value is kept, with TOP_START used when nothing
        // resolves.
        if (currentState == targetState) {
            alignment = null;
        } else if (alignment == null) {
            Alignment resolved = resolveAlignment();
            alignment = resolved == null ? Alignments.TOP_START : resolved;
        }
        boolean lookingAhead = scope.isLookingAhead();
        EmptyMap noLines = EmptyMap.INSTANCE;
        if (lookingAhead) {
            // The lookahead pass only records the child's size and places the child unchanged; the
            // main pass uses that size as its animation target.
            Placeable placeable = measurable.measure(constraints);
            // width in the high 32 bits, height in the low 32 bits
            long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            lookaheadSize = size;
            // Unpacking mirrors the packing: width 300 and height 120 give 300 from the high half
            // and 120 from the low half, and the mask stops a negative height from spreading into
            // the width bits.
            return scope.layout((int) (size >> 32), (int) (0xffffffffL & size), noLines, new PlaceLambda(placeable, 3));
        }
        // Animation happens only when isEnabled returns true; otherwise the final branch measures
        // and places the child without change.
        if ((Boolean) isEnabled.invoke()) {
            SizeData config = layerConfig;
            ScopedValueCache alphaAnimation = config.alphaAnimation;
            ScopedValueCache scaleAnimation = config.scaleAnimation;
            TransitionState layerTransition = config.transition;
            EnterData layerEnter = config.enter;
            ExitData layerExit = config.exit;
            ScopedValueCache originAnimation = config.originAnimation;
            // Each layer animation is created only when its cache exists; a missing cache leaves
            // that value null for the layer block.
            AnimationState alpha = alphaAnimation != null ? alphaAnimation.animate(new LayerValueLambda(layerEnter, layerExit, 0), new LayerValueLambda(layerEnter, layerExit, 1)) : null;
            AnimationState scale = scaleAnimation != null ? scaleAnimation.animate(new LayerValueLambda(layerEnter, layerExit, 2), new LayerValueLambda(layerEnter, layerExit, 3)) : null;
            if (layerTransition.getCurrentState() == EnterExitState.PreEnter) {
                TransitionData exitData = layerExit.data;
            } else {
                TransitionData exitData = layerExit.data;
            }
            AnimationState origin = originAnimation != null ? originAnimation.animate(DefaultSpecs.ORIGIN_SPEC, new LayerLambda(null, layerEnter, layerExit, 8)) : null;
            LayerLambda layerBlock = new LayerLambda(alpha, scale, origin, 7);
            Placeable placeable = measurable.measure(constraints);
            int width = placeable.width;
            long measuredSize = placeable.height & 0xffffffffL | (long) width << 32;
            long targetSize;
            // The target is the lookahead size when one was recorded, else the size just measured:
            // lookahead 200x100 with measured 180x90 targets 200x100.
            if (!IntSizeValue.areEqual(lookaheadSize, SizeConstants.UNSPECIFIED)) {
                targetSize = lookaheadSize;
            } else {
                targetSize = measuredSize;
            }
            ScopedValueCache sizeAnimation = this.sizeAnimation;
            if (sizeAnimation != null) {
                TargetValueLambda sizeTarget = new TargetValueLambda(this, targetSize, 0);
                animatedSize = sizeAnimation.animate(sizeSpec, sizeTarget);
            }
            // The animated size, or the measured size when there is no size animation, is clamped
            // to the incoming constraints before layout.
            long size = ConstraintsUtil.constrain(constraints, animatedSize != null ? ((IntSizeValue) animatedSize.getValue()).packed : measuredSize);
            ScopedValueCache offsetAnimation = this.offsetAnimation;
            long alignmentOffset = 0L;
            long offset = offsetAnimation != null ? ((IntOffsetValue) offsetAnimation.animate(DefaultSpecs.OFFSET_SPEC, new TargetValueLambda(this, targetSize, 1)).getValue()).packed : 0L;
            ScopedValueCache shiftAnimation = this.shiftAnimation;
            long shift;
            if (shiftAnimation != null) {
                TargetValueLambda shiftTarget = new TargetValueLambda(this, targetSize, 2);
                shift = ((IntOffsetValue) shiftAnimation.animate(shiftSpec, shiftTarget).getValue()).packed;
            } else {
                shift = 0L;
            }
            Alignment currentAlignment = alignment;
            if (currentAlignment != null) {
                // Aligns the target size within the current animated size, always left to right.
                alignmentOffset = currentAlignment.align(targetSize, size, LayoutDirection.Ltr);
            }
            // Final placement is the alignment offset plus the animated shift; the separate offset
            // and the layer block are passed to the place lambda.
            long placeOffset = IntOffsetValue.plus(alignmentOffset, shift);
            return scope.layout((int) (size >> 32), (int) (size & 0xffffffffL), noLines, new PlaceWithLayerLambda(placeable, placeOffset, offset, layerBlock, 1));
        }
        Placeable placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, noLines, new PlaceLambda(placeable, 4));
    }
}
