/*
 * Static forwarders to ChapterStore. Loading, saving, renumbering and adding chapters each pass
 * their arguments straight through and return ChapterStore's own result.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** ChapterStore under the names some callers use. */
public final class ChapterRepository {
    /** Read once by callers to touch ChapterStore's statics (ChapterStore.chapterPatterns). */
    public static final List defaults = ChapterStore.chapterPatterns;

    private ChapterRepository() {
    }

    public static List<Chapter> load(AppContext context, String bookId) {
        return ChapterStore.getChapters(context, bookId);
    }

    public static void save(AppContext context, String bookId, List<Chapter> chapters) {
        ChapterStore.saveChapters(context, bookId, chapters);
    }

    /**
     * Returns whatever renumberChapters returns; whether the list passed in is changed in place is
     * up to ChapterStore.
     */
    public static ArrayList<Chapter> normalize(ArrayList<Chapter> chapters) {
        return ChapterStore.renumberChapters(chapters);
    }

    /**
     * The argument order, with mask first and name last, matches ChapterStore.addChapter, so
     * callers must keep it.
     */
    public static Chapter addChapter(int mask, boolean lastInBook, String bookId, String name) {
        return ChapterStore.addChapter(mask, lastInBook, bookId, name);
    }
}
