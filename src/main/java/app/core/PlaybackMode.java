package app.core;

/** PlayMode's constants under the name TaskDispatcher reads them by (SpeechPlayerUiKt imports PlayMode as PlaybackMode). */
public final class PlaybackMode {
    public static final PlayMode CHAPTER = PlayMode.CHAPTER;

    private PlaybackMode() {
    }
}
