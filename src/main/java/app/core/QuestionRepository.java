package app.core;

import java.util.List;

/** QuizStore's per-chapter reads under the names QuestionGenerator calls. */
public final class QuestionRepository {
    private QuestionRepository() {
    }

    public static List getKnowledgePoints(String bookId, String chapterId, AppContext context) {
        return QuizStore.getKnowledgePoints(bookId, chapterId, context);
    }

    /** The chapter's stored fill-in questions. */
    public static List getGroupedQuestions(String bookId, String chapterId, AppContext context) {
        return QuizStore.getFillQuestions(bookId, chapterId, context);
    }

    /** The chapter's stored choice questions. */
    public static List getQuestions(String bookId, String chapterId, AppContext context) {
        return QuizStore.getQuestions(bookId, chapterId, context);
    }

    /** The chapter's keywords. */
    public static List getReferenceItems(String bookId, String chapterId, AppContext context) {
        return QuizStore.getKeywords(bookId, chapterId, context);
    }

    /** The chapter's subject text. */
    public static String getSubjectName(String bookId, String chapterId, AppContext context) {
        return QuizStore.getSubject(bookId, chapterId, context);
    }
}
