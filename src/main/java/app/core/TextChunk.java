package app.core;

import java.util.List;

/** One piece of material QuestionParser.organize sends: document text, or page-image paths. */
public final class TextChunk {
    public final String text;
    public final List<String> images;

    public TextChunk(String text, List<String> images) {
        this.text = text;
        this.images = images;
    }
}
