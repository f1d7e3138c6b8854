package app.core;

import java.util.List;

/**
 * One read-aloud session: the chapter being read, the voice and the lines. The player sheet shows
 * the chapter name as title and the book name as topic.
 */
public class SessionData {
    public final String bookId;
    public final String bookName;
    public final String chapterId;
    public final String chapterName;
    public final String gender;
    public final int level;
    public final List<SessionSegment> segments;
    public final AccountTier effect;

    @SuppressWarnings("unchecked")
    public SessionData(String bookId, String bookName, String chapterId, String chapterName, String gender, int level, List segments, AccountTier effect) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.gender = gender;
        this.level = level;
        this.segments = segments;
        this.effect = effect;
    }

    public final String getTitle() {
        return chapterName;
    }

    public final String getTopic() {
        return bookName;
    }
}
