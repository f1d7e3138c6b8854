package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * What QuestionParser.generatePlan asks the model about: the book (title, subject, category), the
 * days (today, deadline, daysLeft), its size (chapterCount x pagesPerChapter, or the real
 * chapterPages with chapterNames; pointCount knowledge points of totalChars characters in all),
 * the reading speed (charsPerPage, minutesPer100Chars), the passes wanted (rounds), the daily
 * time (dailySlots as text lines, dailyMinutes), and the progress (organizedPages, learnedPages,
 * todayTask). StudyPlanSummaryBuilder collects these figures as a PlanSummaryData.
 */
public class PlanRequest {
    public final String title;
    public final String subject;
    public final String category;
    public final String today;
    public final String deadline;
    public final int daysLeft;
    public final int chapterCount;
    public final int pagesPerChapter;
    public final int charsPerPage;
    public final int minutesPer100Chars;
    public final int rounds;
    public final String dailySlots;
    public final int dailyMinutes;
    public final int pointCount;
    public final int totalChars;
    public final int organizedPages;
    public final int learnedPages;
    public final String todayTask;
    public final List chapterNames;
    public final List chapterPages;

    public PlanRequest(String title, String subject, String category, String today, String deadline, int daysLeft,
                       int chapterCount, int pagesPerChapter, int charsPerPage, int minutesPer100Chars, int rounds,
                       String dailySlots, int dailyMinutes, int pointCount, int totalChars, int organizedPages,
                       int learnedPages, String todayTask, List chapterNames, List chapterPages) {
        this.title = title;
        this.subject = subject;
        this.category = category;
        this.today = today;
        this.deadline = deadline;
        this.daysLeft = daysLeft;
        this.chapterCount = chapterCount;
        this.pagesPerChapter = pagesPerChapter;
        this.charsPerPage = charsPerPage;
        this.minutesPer100Chars = minutesPer100Chars;
        this.rounds = rounds;
        this.dailySlots = dailySlots;
        this.dailyMinutes = dailyMinutes;
        this.pointCount = pointCount;
        this.totalChars = totalChars;
        this.organizedPages = organizedPages;
        this.learnedPages = learnedPages;
        this.todayTask = todayTask;
        this.chapterNames = chapterNames;
        this.chapterPages = chapterPages;
    }

    /**
     * The book's pages: the sum of the real chapter pages when there are any, else chapterCount x
     * pagesPerChapter (the prompt says "合计" for the one and "合计约" for the other).
     */
    public final int totalPages() {
        if (!chapterPages.isEmpty()) {
            return CollectionsKt.sumOfInt(chapterPages);
        }
        return chapterCount * pagesPerChapter;
    }

    /**
     * The pace generatePlan falls back on when the reply gives no usable pages or gaps. GUESS: the
     * planner's own search (PagePlanner.searchPlan, as makeInitialPlan packs it) over the pages
     * still to learn, with the 0.2 buffer the prompt names and no fixed pace.
     */
    public final PlanPace defaultPace() {
        int paceBase = chapterCount * pagesPerChapter;
        return PagePlanner.searchPlan(new PaceInput(totalPages() - learnedPages, chapterPages, daysLeft, rounds, charsPerPage,
                minutesPer100Chars, dailyMinutes, 0.2f, 0, EmptyList.INSTANCE, paceBase < 1 ? 1 : paceBase));
    }
}
