package app.core;

import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

/**
 * Compose's ParentDataModifierNode under the name node copies implement; update is its modifyParentData, the
 * real Density handed on as a DensityConverter.
 */
public interface ParentDataNode extends ParentDataModifierNode {
    Object update(DensityConverter density, Object previous);

    @Override
    default Object modifyParentData(Density density, Object previous) {
        return update(new DensityConverter() {
            @Override
            public float getDensity() {
                return density.getDensity();
            }

            @Override
            public float getFontScale() {
                return density.getFontScale();
            }
        }, previous);
    }
}
