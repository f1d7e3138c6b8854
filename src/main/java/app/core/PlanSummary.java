/*
 * Holds one snapshot of a plan's page counts, day counts, daily page quotas and minute figures,
 * assigned field by field from the constructor. It does no arithmetic itself, so every derived
 * value, both progress fractions included, must arrive already computed.
 */
package app.core;

import java.util.List;

/** A plan's figures as of a day, as PagePlanner.computePlan works them out. */
public final class PlanSummary {
    public final int totalPages;
    public final int completedPages;
    public final int totalDays;
    public final int elapsedDays;
    public final int remainingDays;
    public final int newPagesPerDay;
    public final int reviewPagesPerDay;
    /**
     * Kept as the List reference passed in, so its contents, unlike the other fields, can still
     * change after construction.
     */
    public final List reviewIntervals;
    public final int newMinutes;
    public final int reviewMinutes;
    public final int totalMinutes;
    public final int dailyMinutes;
    public final int reservedMinutes;
    /** Elapsed days over total days. */
    public final float timeProgress;
    /** Completed pages over total pages, 0..1. */
    public final float pageProgress;

    /**
     * Fifteen positional arguments, many of them neighbouring ints, so swapping two (say
     * newMinutes and reviewMinutes) still compiles; call sites must keep this order.
     */
    public PlanSummary(int totalPages, int completedPages, int totalDays, int elapsedDays, int remainingDays, int newPagesPerDay, int reviewPagesPerDay, List reviewIntervals, int newMinutes, int reviewMinutes, int totalMinutes, int dailyMinutes, int reservedMinutes, float timeProgress, float pageProgress) {
        this.totalPages = totalPages;
        this.completedPages = completedPages;
        this.totalDays = totalDays;
        this.elapsedDays = elapsedDays;
        this.remainingDays = remainingDays;
        this.newPagesPerDay = newPagesPerDay;
        this.reviewPagesPerDay = reviewPagesPerDay;
        this.reviewIntervals = reviewIntervals;
        this.newMinutes = newMinutes;
        this.reviewMinutes = reviewMinutes;
        this.totalMinutes = totalMinutes;
        this.dailyMinutes = dailyMinutes;
        this.reservedMinutes = reservedMinutes;
        this.timeProgress = timeProgress;
        this.pageProgress = pageProgress;
    }
}
