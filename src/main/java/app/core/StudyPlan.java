/*
 * Stores a book's study plan as public final fields that are set once in the constructor and never
 * changed. The constructor keeps each of its 21 arguments under the storage name and copies
 * several into a second field under the planner's name, deriving fixedPaceEnabled, locked and
 * hidden rather than taking them as arguments. equals, hashCode and toString read only the 21
 * stored fields. The alias fields are pure functions of those, so two equal plans also agree on
 * every alias.
 */
package app.core;

import java.util.List;
import java.util.Objects;

/**
 * A book's study plan, kept in prefs "study_plan" under "plan_<bookId>" (keys book_name, subject,
 * deadline, slots, rounds, chapters, pages_per_chapter, words_per_page, created_at,
 * new_pages_per_day, review_gaps, ai_new_pages, ai_review_pages, learn_ranges, review_ranges,
 * buffer_ratio, planned_by_ai, full_plan, minutes_per_100_words, raw_advice).
 * The planner reads some fields under its own names: reviewRounds (rounds), effortPercent (words
 * per page), costPerPage (minutes per 100 words), timeSlots (slots), reserveRatio (buffer ratio),
 * reviewIntervals (review gaps), chapterCount (chapters), minPagesPerChapter (pages per chapter),
 * fixedPace (new pages per day, enabled when above 0), startDay (created at), endDay (deadline).
 * A full plan locks the book's chapters and pages against editing (locked, hidden).
 */
public class StudyPlan {
    public final String bookId;
    public final String bookName;
    public final String subject;
    public final long deadline;
    /**
     * Slot list kept as a raw List with its element type unchecked; equals compares it with
     * List.equals, so the same slots in a different order make the plans unequal.
     */
    public final List slots;
    public final int rounds;
    public final int chapters;
    public final int pagesPerChapter;
    public final int wordsPerPage;
    public final long createdAt;
    public final int newPagesPerDay;
    public final List reviewGaps;
    public final List aiNewPages;
    public final List aiReviewPages;
    public final List learnRanges;
    public final List reviewRanges;
    /**
     * Fraction held back as reserve, read by the planner as reserveRatio; equals compares it with
     * Float.compare, so NaN matches NaN but 0.0f and -0.0f do not match.
     */
    public final float bufferRatio;
    public final boolean plannedByAi;
    public final boolean fullPlan;
    public final int minutesPer100Words;
    public final String rawAdvice;

    /**
     * Planner-facing copies, assigned only in the constructor from the stored arguments and left
     * out of equals, hashCode and toString; they have no getters and are read as fields.
     */
    public final int reviewRounds;
    public final int effortPercent;
    public final int costPerPage;
    public final List timeSlots;
    public final float reserveRatio;
    public final List reviewIntervals;
    public final int chapterCount;
    public final int minPagesPerChapter;
    public final boolean fixedPaceEnabled;
    /**
     * Holds newPagesPerDay unchanged even when pacing is off, so a value of 0 or a negative one
     * stays visible here.
     */
    public final int fixedPace;
    public final long startDay;
    public final long endDay;
    public final boolean locked;
    public final boolean hidden;

    public StudyPlan(String bookId, String bookName, String subject, long deadline, List slots, int rounds,
                     int chapters, int pagesPerChapter, int wordsPerPage, long createdAt, int newPagesPerDay,
                     List reviewGaps, List aiNewPages, List aiReviewPages, List learnRanges, List reviewRanges,
                     float bufferRatio, boolean plannedByAi, boolean fullPlan, int minutesPer100Words,
                     String rawAdvice) {
        // Lists are assigned by reference, so a caller that later changes a list it passed in also
        // changes this plan and its hash.
        this.bookId = bookId;
        this.bookName = bookName;
        this.subject = subject;
        this.deadline = deadline;
        this.slots = slots;
        this.rounds = rounds;
        this.chapters = chapters;
        this.pagesPerChapter = pagesPerChapter;
        this.wordsPerPage = wordsPerPage;
        this.createdAt = createdAt;
        this.newPagesPerDay = newPagesPerDay;
        this.reviewGaps = reviewGaps;
        this.aiNewPages = aiNewPages;
        this.aiReviewPages = aiReviewPages;
        this.learnRanges = learnRanges;
        this.reviewRanges = reviewRanges;
        this.bufferRatio = bufferRatio;
        this.plannedByAi = plannedByAi;
        this.fullPlan = fullPlan;
        this.minutesPer100Words = minutesPer100Words;
        this.rawAdvice = rawAdvice;
        this.reviewRounds = rounds;
        this.effortPercent = wordsPerPage;
        this.costPerPage = minutesPer100Words;
        this.timeSlots = slots;
        this.reserveRatio = bufferRatio;
        this.reviewIntervals = reviewGaps;
        this.chapterCount = chapters;
        this.minPagesPerChapter = pagesPerChapter;
        // A fixed pace counts only when strictly positive: newPagesPerDay 12 gives true and 12,
        // while 0 gives false and 0, and -3 gives false with fixedPace still -3.
        this.fixedPaceEnabled = newPagesPerDay > 0;
        this.fixedPace = newPagesPerDay;
        this.startDay = createdAt;
        this.endDay = deadline;
        // Both flags follow fullPlan, so a full plan is always both locked and hidden, and a Lite
        // plan is neither.
        this.locked = fullPlan;
        this.hidden = fullPlan;
    }

    /**
     * Getters return the stored fields only, so code reading the planner names must use the public
     * alias fields directly.
     */
    public final String getBookId() { return bookId; }
    public final String getBookName() { return bookName; }
    public final String getSubject() { return subject; }
    public final long getDeadline() { return deadline; }
    public final List getSlots() { return slots; }
    public final int getRounds() { return rounds; }
    public final int getChapters() { return chapters; }
    public final int getPagesPerChapter() { return pagesPerChapter; }
    public final int getWordsPerPage() { return wordsPerPage; }
    public final long getCreatedAt() { return createdAt; }
    public final int getNewPagesPerDay() { return newPagesPerDay; }
    public final List getReviewGaps() { return reviewGaps; }
    public final List getAiNewPages() { return aiNewPages; }
    public final List getAiReviewPages() { return aiReviewPages; }
    public final List getLearnRanges() { return learnRanges; }
    public final List getReviewRanges() { return reviewRanges; }
    public final float getBufferRatio() { return bufferRatio; }
    public final boolean getPlannedByAi() { return plannedByAi; }
    public final boolean getFullPlan() { return fullPlan; }
    public final int getMinutesPer100Words() { return minutesPer100Words; }
    public final String getRawAdvice() { return rawAdvice; }

    @Override
    public boolean equals(Object other) {
        // Identity check first, then instanceof, which also rejects null; an instance of a
        // subclass of StudyPlan can therefore compare equal to a plain StudyPlan.
        if (this == other) return true;
        if (!(other instanceof StudyPlan)) return false;
        StudyPlan that = (StudyPlan) other;
        // Objects.equals lets any reference field be null on either side. The long and int fields
        // are compared with ==, so plans that differ only by one millisecond in deadline or
        // createdAt are unequal.
        return Objects.equals(bookId, that.bookId) && Objects.equals(bookName, that.bookName)
                && Objects.equals(subject, that.subject) && deadline == that.deadline
                && Objects.equals(slots, that.slots) && rounds == that.rounds && chapters == that.chapters
                && pagesPerChapter == that.pagesPerChapter && wordsPerPage == that.wordsPerPage
                && createdAt == that.createdAt && newPagesPerDay == that.newPagesPerDay
                && Objects.equals(reviewGaps, that.reviewGaps) && Objects.equals(aiNewPages, that.aiNewPages)
                && Objects.equals(aiReviewPages, that.aiReviewPages) && Objects.equals(learnRanges, that.learnRanges)
                && Objects.equals(reviewRanges, that.reviewRanges) && Float.compare(bufferRatio, that.bufferRatio) == 0
                && plannedByAi == that.plannedByAi && fullPlan == that.fullPlan
                && minutesPer100Words == that.minutesPer100Words && Objects.equals(rawAdvice, that.rawAdvice);
    }

    @Override
    public int hashCode() {
        // Hashes the same 21 fields that equals compares, in declaration order, boxing the
        // primitives, so equal plans yield equal hashes as long as their lists are not changed
        // afterwards.
        return Objects.hash(bookId, bookName, subject, deadline, slots, rounds, chapters, pagesPerChapter,
                wordsPerPage, createdAt, newPagesPerDay, reviewGaps, aiNewPages, aiReviewPages, learnRanges,
                reviewRanges, bufferRatio, plannedByAi, fullPlan, minutesPer100Words, rawAdvice);
    }

    @Override
    public String toString() {
        // Prints every stored field, with lists through their own toString and rawAdvice in full,
        // and leaves out the alias fields.
        return "StudyPlan(bookId=" + bookId + ", bookName=" + bookName + ", subject=" + subject
                + ", deadline=" + deadline + ", slots=" + slots + ", rounds=" + rounds + ", chapters=" + chapters
                + ", pagesPerChapter=" + pagesPerChapter + ", wordsPerPage=" + wordsPerPage
                + ", createdAt=" + createdAt + ", newPagesPerDay=" + newPagesPerDay + ", reviewGaps=" + reviewGaps
                + ", aiNewPages=" + aiNewPages + ", aiReviewPages=" + aiReviewPages + ", learnRanges=" + learnRanges
                + ", reviewRanges=" + reviewRanges + ", bufferRatio=" + bufferRatio + ", plannedByAi=" + plannedByAi
                + ", fullPlan=" + fullPlan + ", minutesPer100Words=" + minutesPer100Words
                + ", rawAdvice=" + rawAdvice + ")";
    }
}
