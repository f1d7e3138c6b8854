/*
 * Mutable holder for the density, layout direction, canvas and packed size of one draw pass, with
 * value equality over all four.
 */
package app.core;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class DrawParams {
    public DensityConverter density;
    public LayoutDirection layoutDirection;
    public androidx.compose.ui.graphics.Canvas canvas;
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams)) {
            return false;
        }
        DrawParams drawParams = (DrawParams) obj;
        // Size is compared through SizeUtils.isSameSize, not ==. Layout direction is an enum, so
        // identity comparison is enough.
        if (Intrinsics.areEqual(this.density, drawParams.density) && this.layoutDirection == drawParams.layoutDirection && Intrinsics.areEqual(this.canvas, drawParams.canvas) && SizeUtils.isSameSize(this.size, drawParams.size)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines fields in the order density, layoutDirection, canvas, size with multiplier 31.
        // It calls hashCode on the first three, so all of them must be set.
        int hashCode = this.density.hashCode();
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (hashCode * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + SizeUtils.describe(this.size) + ")";
    }
}
