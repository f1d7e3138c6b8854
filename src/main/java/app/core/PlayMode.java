package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Read-aloud playback mode. SessionManager.updateEntries switches on the ordinal: 0 plays only the
 * active chapter (and loops it), 1 plays every chapter in turn. Labels are guessed.
 */
public enum PlayMode {
    CHAPTER("单章循环"),
    BOOK("连续播放");

    public static final EnumEntries<PlayMode> entries = EnumEntriesKt.enumEntries(values());

    public final String label;

    PlayMode(String label) {
        this.label = label;
    }
}
