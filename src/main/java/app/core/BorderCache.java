/*
 * Mutable record of an ImageBitmap, a Canvas, a CanvasDrawScope and a border Path, whose equality,
 * hash and text form are all built from the four fields in that order. Every field is public,
 * starts null and can be reassigned at any time, so equals and hashCode reflect only the contents
 * at the moment of the call.
 */
package app.core;

public final class BorderCache {
    public androidx.compose.ui.graphics.ImageBitmap imageBitmap = null;
    public androidx.compose.ui.graphics.Canvas canvas = null;
    public androidx.compose.ui.graphics.drawscope.CanvasDrawScope canvasDrawScope = null;
    public androidx.compose.ui.graphics.Path borderPath = null;

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the other object must be a BorderCache and
        // each of the four field pairs must pass Checks.areEqual.
        if (this != obj) {
            if (obj instanceof BorderCache) {
                BorderCache borderCache = (BorderCache) obj;
                if (Checks.areEqual(this.imageBitmap, borderCache.imageBitmap) && Checks.areEqual(this.canvas, borderCache.canvas) && Checks.areEqual(this.canvasDrawScope, borderCache.canvasDrawScope) && Checks.areEqual(this.borderPath, borderCache.borderPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        androidx.compose.ui.graphics.ImageBitmap bitmap = this.imageBitmap;
        // Null fields count as 0 in the 31-multiplier chain; for example, an imageBitmap hashing
        // to 1 with the other three null gives 31, then 961, then 29791 as the result.
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        androidx.compose.ui.graphics.Canvas canvasHandle = this.canvas;
        int hashCode2 = (hashCode + (canvasHandle == null ? 0 : canvasHandle.hashCode())) * 31;
        androidx.compose.ui.graphics.drawscope.CanvasDrawScope drawer = this.canvasDrawScope;
        int hashCode3 = (hashCode2 + (drawer == null ? 0 : drawer.hashCode())) * 31;
        androidx.compose.ui.graphics.Path path = this.borderPath;
        return hashCode3 + (path != null ? path.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
    }
}
