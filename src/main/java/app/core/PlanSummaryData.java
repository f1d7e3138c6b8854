/*
 * Adds nothing to PlanRequest, so totalPages and defaultPace behave exactly as they do for a plain
 * request built from the same figures.
 */
package app.core;

import java.util.List;

/** PlanRequest under the name StudyPlanSummaryBuilder builds it by (the same twenty figures, in the same order). */
public final class PlanSummaryData extends PlanRequest {
    public PlanSummaryData(String title, String subject, String category, String today, String deadline, int daysLeft,
                           int chapterCount, int pagesPerChapter, int charsPerPage, int minutesPer100Chars, int rounds,
                           String dailySlots, int dailyMinutes, int pointCount, int totalChars, int organizedPages,
                           int learnedPages, String todayTask, List chapterNames, List chapterPages) {
        // Each argument is forwarded in its own position; a change to PlanRequest's constructor
        // must be repeated here to keep the two in step.
        super(title, subject, category, today, deadline, daysLeft, chapterCount, pagesPerChapter, charsPerPage,
                minutesPer100Chars, rounds, dailySlots, dailyMinutes, pointCount, totalChars, organizedPages,
                learnedPages, todayTask, chapterNames, chapterPages);
    }
}
