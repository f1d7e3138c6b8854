package app.core;

import java.util.Collection;
import java.util.List;

/** The steps of merging chapters into one (ComposeBlock variant 1). */
public final class ChapterMerge {
    private ChapterMerge() {
    }

    /** Adds one chapter's stored quiz content to the combined lists and sets. */
    public static void collect(String bookId, List questions, List fillQuestions, Collection knowledgePoints, Collection keywords, String chapterId) {
        AppContext context = AppContext.instance;
        questions.addAll(QuizStore.getQuestions(bookId, chapterId, context));
        fillQuestions.addAll(QuizStore.getFillQuestions(bookId, chapterId, context));
        knowledgePoints.addAll(QuizStore.getKnowledgePoints(bookId, chapterId, context));
        keywords.addAll(QuizStore.getKeywords(bookId, chapterId, context));
    }

    /** Deletes a merged chapter and its data (ChapterComposablesKt.deleteChapterData). */
    public static void delete(String bookId, String chapterId, AppContext context) {
        ChapterComposablesKt.deleteChapterData(bookId, chapterId, context);
    }
}
