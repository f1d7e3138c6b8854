package app.core;

/**
 * Mutable holder whose fields all start null. equals and hashCode cover all four fields, so
 * changing any field while the object is a hash key breaks lookups.
 */
public final class BorderCache {
    public BitmapHandle imageBitmap = null;
    public CanvasHandle canvas = null;
    public CanvasDrawer canvasDrawScope = null;
    public PathHandle borderPath = null;

    @Override
    public final boolean equals(Object obj) {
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
        BitmapHandle bitmap = this.imageBitmap;
        // A null field contributes 0. The result is ((a*31 + b)*31 + c)*31 + d, where a to d are
        // the field hashes.
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        CanvasHandle canvasHandle = this.canvas;
        int hashCode2 = (hashCode + (canvasHandle == null ? 0 : canvasHandle.hashCode())) * 31;
        CanvasDrawer drawer = this.canvasDrawScope;
        int hashCode3 = (hashCode2 + (drawer == null ? 0 : drawer.hashCode())) * 31;
        PathHandle path = this.borderPath;
        return hashCode3 + (path != null ? path.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
    }
}
