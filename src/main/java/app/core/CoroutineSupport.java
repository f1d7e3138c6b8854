package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/** The book-wide knowledge point lists the plan code reads. */
public final class CoroutineSupport {
    /** Icons.Filled.Check, built on first use by AnalysisConfirmContent. */
    public static androidx.compose.ui.graphics.vector.ImageVector checkIcon;

    private CoroutineSupport() {
    }

    /**
     * The book's knowledge points, chapter by chapter in the store's chapter order, each as a page
     * of the knowledge plan (StudyPlanSaver's learn ranges count them 1-based).
     */
    public static ArrayList loadPages(AppContext context, String bookId) {
        ArrayList pages = new ArrayList();
        Iterator chapters = ChapterStore.getChapters(context, bookId).iterator();
        while (chapters.hasNext()) {
            Chapter chapter = (Chapter) chapters.next();
            Iterator points = QuizStore.getKnowledgePoints(bookId, chapter.id, context).iterator();
            while (points.hasNext()) {
                pages.add(new PageItem(String.valueOf(points.next())));
            }
        }
        return pages;
    }

    /** loadPages under the name StudyPlanSummaryBuilder calls. */
    public static ArrayList loadEntries(AppContext context, String bookId) {
        return loadPages(context, bookId);
    }
}
