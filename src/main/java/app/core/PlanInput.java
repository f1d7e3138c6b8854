/*
 * Adds no fields or behaviour: a PlanInput is a StudyPlan built from the same twenty-one
 * arguments, so any code that takes a StudyPlan accepts it.
 */
package app.core;

import java.util.List;

/** StudyPlan under the name the plan editor saves it with. */
public final class PlanInput extends StudyPlan {
    public PlanInput(String bookId, String bookName, String subject, long deadline, List slots, int rounds,
                     int chapters, int pagesPerChapter, int wordsPerPage, long createdAt, int newPagesPerDay,
                     List reviewGaps, List aiNewPages, List aiReviewPages, List learnRanges, List reviewRanges,
                     float bufferRatio, boolean plannedByAi, boolean fullPlan, int minutesPer100Words,
                     String rawAdvice) {
        // The arguments go up unchanged and in the same order, so any change to StudyPlan's
        // constructor parameters has to be repeated here.
        super(bookId, bookName, subject, deadline, slots, rounds, chapters, pagesPerChapter, wordsPerPage,
                createdAt, newPagesPerDay, reviewGaps, aiNewPages, aiReviewPages, learnRanges, reviewRanges,
                bufferRatio, plannedByAi, fullPlan, minutesPer100Words, rawAdvice);
    }
}
