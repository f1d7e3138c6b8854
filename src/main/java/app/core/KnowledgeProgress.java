package app.core;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The knowledge points' pages read today, per subject, in the "knowledge_progress" store: the day
 * (TimeUtils.toDayKey) under dayKey(subject) and the pages, comma-separated, under
 * pagesKey(subject). The key names are not in the first commit (chosen here; only this code reads
 * them).
 */
public final class KnowledgeProgress {
    private KnowledgeProgress() {
    }

    public static String dayKey(String subjectId) {
        return "day_" + subjectId;
    }

    public static String pagesKey(String subjectId) {
        return "pages_" + subjectId;
    }

    /** "3,5,8" as the set {3, 5, 8}; blank or malformed parts are skipped. */
    public static Set parsePages(String text) {
        LinkedHashSet pages = new LinkedHashSet();
        if (text == null) {
            return pages;
        }
        for (String part : text.split(",")) {
            try {
                pages.add(Integer.valueOf(Integer.parseInt(part.trim())));
            } catch (NumberFormatException ignored) {
            }
        }
        return pages;
    }

    /** Writes day and pages for the subject. */
    public static void savePages(PrefsStore store, String subjectId, long day, Set pages) {
        StringBuilder text = new StringBuilder();
        Iterator it = pages.iterator();
        while (it.hasNext()) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(it.next());
        }
        store.edit().putLong(dayKey(subjectId), day).putString(pagesKey(subjectId), text.toString()).apply();
    }
}
