/*
 * Places content horizontally by a bias, with a vertical offset of zero, whatever the layout
 * direction. Sizes and offsets travel as two ints packed into one long: the horizontal value sits
 * in the high 32 bits and the vertical one in the low 32 bits.
 */
package app.core;
import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements Alignment {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float f) {
        this.horizontalBias = f;
    }

    /**
     * j is the content size and j2 the container size. The direction argument is unused, so
     * right-to-left layouts get the same offset.
     */
    @Override // app.core.Alignment
    public final long align(long j, long j2, LayoutDirection layoutDirection) {
        // remaining space (space - size), packed as width << 32 | height
        long j3 = ((long) (((int) (j2 >> 32)) - ((int) (j >> 32))) << 32)
                | ((((int) (j2 & 4294967295L)) - ((int) (j & 4294967295L))) & 4294967295L);
        float f = 1;
        // Bias -1 gives offset 0, bias 0 centres the content and bias 1 reaches the far edge: with
        // 100 free pixels and bias 0.5, (0.5 + 1) * 50 rounds to 75.
        int round = Math.round((this.horizontalBias + f) * (((int) (j3 >> 32)) / 2.0f));
        // The vertical factor is 1 + (-1) = 0, so the low half is always 0. Content wider than the
        // container gives a negative free width and so a negative offset.
        return (Math.round((f + (-1.0f)) * (((int) (j3 & 4294967295L)) / 2.0f)) & 4294967295L) | (((long) round) << 32);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) obj;
        if (Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) != 0) {
            return false;
        }
        // Only horizontalBias decides equality; the vertical comparison is between two constants
        // and always holds.
        return Float.compare(-1.0f, -1.0f) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
