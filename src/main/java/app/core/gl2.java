package app.core;

import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

/**
 * Compose ParentDataModifierNode under the name an1 implements; q is its modifyParentData,
 * called by the real layout with the density seen as an hl0.
 */
public interface gl2 extends ParentDataModifierNode {
    Object q(hl0 density, Object parentData);

    @Override
    default Object modifyParentData(Density density, Object parentData) {
        return q(hl0.of(density), parentData);
    }
}
