package app.core;

/**
 * The plan settings StudyPlanSaver lays the days out with: passes (rounds), reading speed
 * (minutesPer100Words, wordsPerPage), daily minutes, and the book's size (chapters x
 * pagesPerChapter). SaveSummaryJob builds it from the PlanRequest figures.
 */
public final class StudySettings {
    public final int rounds;
    public final int minutesPer100Words;
    public final int dailyMinutes;
    public final int chapters;
    public final int pagesPerChapter;
    public final int wordsPerPage;

    public StudySettings(int rounds, int minutesPer100Words, int dailyMinutes, int chapters, int pagesPerChapter, int wordsPerPage) {
        this.rounds = rounds;
        this.minutesPer100Words = minutesPer100Words;
        this.dailyMinutes = dailyMinutes;
        this.chapters = chapters;
        this.pagesPerChapter = pagesPerChapter;
        this.wordsPerPage = wordsPerPage;
    }

    /** The settings of a PlanRequest: its rounds, speed, daily minutes and size. */
    public static StudySettings of(PlanRequest request) {
        return new StudySettings(request.rounds, request.minutesPer100Chars, request.dailyMinutes, request.chapterCount,
                request.pagesPerChapter, request.charsPerPage);
    }
}
