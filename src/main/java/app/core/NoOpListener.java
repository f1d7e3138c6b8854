/*
 * PlaybackListener whose onComplete does nothing when it is called.
 */
package app.core;

public final class NoOpListener implements PlaybackListener {
    @Override
    public final void onComplete() {
    }
}
