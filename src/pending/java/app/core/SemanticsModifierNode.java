package app.core;

public final class SemanticsModifierNode extends BaseItem implements NodeDataModifier {
    public AlignmentVector semanticsConfig;
    public boolean mergeDescendants;

    /**
     * Supplies this node itself as the parent data and ignores the incoming value.
     */
    @Override
    public final Object modifyLayout(DensityConverter density, Object parentData) {
        return this;
    }
}
