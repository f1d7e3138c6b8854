package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** ChapterStore's pending-file registry under the name QuestionLoadCoroutine uses. */
public final class ImportRegistry {
    /** Read only to run ChapterStore's class initialisation. */
    public static final List entries = ChapterStore.chapterPatterns;

    private ImportRegistry() {
    }

    public static void update(String bookId, String chapterId, String fileName, Function1 transform) {
        ChapterStore.updatePendingFile(bookId, chapterId, fileName, transform);
    }
}
