/*
 * Reads the touch position, progress and swipe edge of an Android 14 predictive-back BackEvent,
 * each by delegating to androidx.activity's Api34Impl singleton.
 */
package app.core;

import android.window.BackEvent;
import androidx.activity.Api34Impl;

/** Reads a platform BackEvent through androidx.activity.Api34Impl (the real reader). */
public final class BackEventReader {
    /**
     * The reader keeps no state, so one shared instance serves every caller.
     */
    public static final BackEventReader INSTANCE = new BackEventReader();

    public float getTouchX(BackEvent backEvent) {
        return Api34Impl.INSTANCE.touchX(backEvent);
    }

    public float getTouchY(BackEvent backEvent) {
        return Api34Impl.INSTANCE.touchY(backEvent);
    }

    public float getProgress(BackEvent backEvent) {
        return Api34Impl.INSTANCE.progress(backEvent);
    }

    public int getSwipeEdge(BackEvent backEvent) {
        return Api34Impl.INSTANCE.swipeEdge(backEvent);
    }
}
