package app.core;

public final class PlaybackLifecycleObserver implements EventHandler {
    @Override // app.core.EventHandler
    public final void handle(LifecycleOwnerLike lifecycleOwnerLike, EventLike eventLike) {
        // On stop, saves the loading flag as was_playing_on_exit. Other events are ignored.
        if (eventLike == EventLike.ON_STOP) {
            boolean z = SessionManager.isLoading;
            AppContext appContext = AppContext.INSTANCE;
            ArchiveWriter archiveWriter = (ArchiveWriter) AppContext.getPrefs("tts_playback").edit();
            archiveWriter.putBoolean("was_playing_on_exit", z);
            archiveWriter.apply();
            if (z) {
                AppContext.getPrefs("tts_playback").delegate.getBoolean("background_allowed", false);
            }
        }
    }
}
