package app.core;

/**
 * GUESS: the argument PlaybackListener.onAttach receives; no caller uses any member of it.
 */
public interface ValueHolderCallback {
}
