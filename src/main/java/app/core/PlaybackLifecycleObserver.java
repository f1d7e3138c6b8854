/*
 * Lifecycle callback that, on ON_STOP only, records SessionManager.isLoading under
 * "was_playing_on_exit" in the "tts_playback" preferences; it ignores all other events.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class PlaybackLifecycleObserver implements EventHandler {
    @Override // app.core.EventHandler
    public final void handle(LifecycleOwner lifecycleOwnerLike, Lifecycle.Event eventLike) {
        if (eventLike == EventLike.ON_STOP) {
            boolean z = SessionManager.isLoading;
            AppContext appContext = AppContext.INSTANCE;
            PrefsEditor archiveWriter = AppContext.getPrefs("tts_playback").edit();
            archiveWriter.putBoolean("was_playing_on_exit", z);
            archiveWriter.apply();
            if (z) {
                AppContext.getPrefs("tts_playback").delegate.getBoolean("background_allowed", false);
            }
        }
    }
}
