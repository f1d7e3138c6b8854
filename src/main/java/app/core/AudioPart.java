package app.core;

import java.util.List;

/** One part (line) of a chapter's cached audio: its text and its audio files in order. */
public final class AudioPart {
    public final String name;
    public final List files;

    public AudioPart(String name, List files) {
        this.name = name;
        this.files = files;
    }
}
