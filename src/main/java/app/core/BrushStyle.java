/*
 * Wraps a shader brush and an alpha as an ItemStyle value, reporting the brush as its shader and
 * an unspecified solid color, with equality and hashing over both fields.
 */
package app.core;

public final class BrushStyle implements ItemStyle {
    public final androidx.compose.ui.graphics.ShaderBrush brush;
    public final float alpha;

    public BrushStyle(androidx.compose.ui.graphics.ShaderBrush brush, float alpha) {
        this.brush=brush;
        this.alpha=alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getColor() {
        int seed = ColorValues.hashSeed;
        // The brush supplies the paint, so the solid color is always reported as unspecified.
        return ColorValues.UNSPECIFIED;
    }

    @Override
    public final androidx.compose.ui.graphics.Brush getShader() {
        return this.brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, unlike ==, which
        // keeps equals in step with Float.hashCode in hashCode.
        return Checks.equal(this.brush, brushStyle.brush) && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        // Multiplies the brush hash by 31 and adds the alpha hash, covering the same two fields
        // that equals compares.
        return Float.hashCode(this.alpha) + (this.brush.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append(this.brush);
        sb.append(", alpha=");
        return MiscUtils.appendFloatChar(sb, this.alpha, ')');
    }
}
