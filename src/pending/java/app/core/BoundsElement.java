package app.core;

public final class BoundsElement extends BaseItem implements ParentDataNode {
    @Override
    public final Object update(DensityConverter density, Object previous) {
        // The previous value is reused when it is a WeightData. Otherwise a new one is made, and
        // weight and fill are overwritten either way.
        WeightData result = previous instanceof WeightData ? (WeightData) previous : null;
        if (result == null) {
            result = new WeightData();
        }
        result.weight = this.weight;
        result.fill = fill;
        return result;
    }

    public boolean fill;
    public float weight;
}
