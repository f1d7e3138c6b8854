package app.core;

import java.util.List;

/** The read-aloud session under the name SessionManager builds it with. */
public final class TtsSession extends SessionData {
    public TtsSession(String bookId, String bookName, String chapterId, String chapterName, String gender, int level, List segments, AccountTier effect) {
        super(bookId, bookName, chapterId, chapterName, gender, level, segments, effect);
    }
}
