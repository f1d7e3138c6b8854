/*
 * Copies touch position, progress and swipe edge from a platform BackEvent into final fields at
 * construction, reading each one through BackEventReader, and prints all four in toString().
 */
package app.core;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEvent backEvent) {
        BackEventReader reader = BackEventReader.INSTANCE;
        this.touchX = reader.getTouchX(backEvent);
        this.touchY = reader.getTouchY(backEvent);
        this.progress = reader.getProgress(backEvent);
        this.swipeEdge = reader.getSwipeEdge(backEvent);
    }

    public final String toString() {
        // The edge value and the closing brace are appended through MiscUtils.appendIntChar.
        return MiscUtils.appendIntChar(new StringBuilder("BackEventCompat{touchX=").append(this.touchX).append(", touchY=").append(this.touchY)
                .append(", progress=").append(this.progress).append(", swipeEdge="), this.swipeEdge, '}');
    }
}
