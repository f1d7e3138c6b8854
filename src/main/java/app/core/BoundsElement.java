/*
 * Writes this element's weight and fill into a RowColumnParentData, reusing the previous object
 * when it is one and creating a new one otherwise.
 */
package app.core;

import androidx.compose.foundation.layout.RowColumnParentData;

public final class BoundsElement extends BaseItem implements ParentDataNode {
    @Override
    public final Object update(DensityConverter density, Object previous) {
        RowColumnParentData result = previous instanceof RowColumnParentData ? (RowColumnParentData) previous : null;
        if (result == null) {
            result = new RowColumnParentData();
        }
        result.setWeight(this.weight);
        result.setFill(fill);
        return result;
    }

    public boolean fill;
    public float weight;
}
