/*
 * Modifier node that returns itself as the parent data from modifyLayout and carries an alignment
 * and a merge flag.
 */
package app.core;

public final class SemanticsModifierNode extends BaseItem implements NodeDataModifier {
    public androidx.compose.ui.Alignment semanticsConfig;
    public boolean mergeDescendants;

    @Override
    public final Object modifyLayout(DensityConverter density, Object parentData) {
        return this;
    }
}
