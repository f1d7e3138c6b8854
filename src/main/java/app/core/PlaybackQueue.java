package app.core;

/** The read-aloud playback queue: SessionManager's state and steps, under the name TaskDispatcher uses. */
public abstract class PlaybackQueue extends SessionManager {
    private PlaybackQueue() {
    }
}
