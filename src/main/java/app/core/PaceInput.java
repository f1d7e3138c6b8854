/*
 * Holds one set of study-pacing inputs as an immutable value. Each of the eleven constructor
 * arguments is stored under its parameter name and, except totalPages, again under a second field
 * name. equals, hashCode and toString read only the parameter-named fields. Because the second
 * names always hold the same values, two instances compare equal exactly when their arguments
 * match.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PaceInput {
    public final List aiReviewGaps;
    public final int aiNewPagesPerDay;
    public final int availableMinutes;
    public final float bufferRatio;
    public final List counts;
    public final int estimatedPages;
    public final int minutesPer100Words;
    public final int rounds;
    public final int totalDays;
    public final int totalPages;
    public final int wordsPerPage;
    /** The planner's names for the same values (as StudyPlan names them). */
    public final List chapterPages;
    public final int days;
    public final int reviewRounds;
    public final int effortPercent;
    public final int costPerPage;
    public final int dailyMinutes;
    public final float reserveRatio;
    public final int fixedPace;
    public final List reviewIntervals;
    public final int paceBase;

    public PaceInput(int totalPages, List counts, int totalDays, int rounds, int wordsPerPage, int minutesPer100Words, int availableMinutes, float bufferRatio, int aiNewPagesPerDay, List aiReviewGaps, int estimatedPages) {
        // Only aiReviewGaps is null-checked; a null there throws before any field is set.
        Intrinsics.checkNotNullParameter(aiReviewGaps, "aiReviewGaps");
        this.totalPages = totalPages;
        this.counts = counts;
        this.totalDays = totalDays;
        this.rounds = rounds;
        this.wordsPerPage = wordsPerPage;
        this.minutesPer100Words = minutesPer100Words;
        this.availableMinutes = availableMinutes;
        this.bufferRatio = bufferRatio;
        this.aiNewPagesPerDay = aiNewPagesPerDay;
        this.aiReviewGaps = aiReviewGaps;
        this.estimatedPages = estimatedPages;
        // Each second-name field takes the value beside it here: effortPercent gets wordsPerPage,
        // costPerPage gets minutesPer100Words, fixedPace gets aiNewPagesPerDay and paceBase gets
        // estimatedPages.
        this.chapterPages = counts;
        this.days = totalDays;
        this.reviewRounds = rounds;
        this.effortPercent = wordsPerPage;
        this.costPerPage = minutesPer100Words;
        this.dailyMinutes = availableMinutes;
        this.reserveRatio = bufferRatio;
        this.fixedPace = aiNewPagesPerDay;
        this.reviewIntervals = aiReviewGaps;
        this.paceBase = estimatedPages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaceInput)) {
            return false;
        }
        PaceInput paceInput = (PaceInput) other;
        // Fields are compared in constructor order; lists go through Intrinsics.areEqual, which
        // treats two nulls as equal and otherwise uses List.equals.
        if (this.totalPages != paceInput.totalPages) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counts, paceInput.counts) || this.totalDays != paceInput.totalDays || this.rounds != paceInput.rounds || this.wordsPerPage != paceInput.wordsPerPage || this.minutesPer100Words != paceInput.minutesPer100Words || this.availableMinutes != paceInput.availableMinutes) {
            return false;
        }
        // bufferRatio is compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f
        // differ.
        if (Float.compare(this.bufferRatio, paceInput.bufferRatio) != 0 || this.aiNewPagesPerDay != paceInput.aiNewPagesPerDay || !Intrinsics.areEqual(this.aiReviewGaps, paceInput.aiReviewGaps) || this.estimatedPages != paceInput.estimatedPages) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same eleven fields as equals, in constructor order, starting from totalPages
        // times 31 and passing 31 to every helper, with the hash of estimatedPages added last; a
        // field added to equals must be added here too.
        return Integer.hashCode(this.estimatedPages) + HashChain.combine(this.aiReviewGaps, JsonBuilders.combineInt(this.aiNewPagesPerDay, MiscUtils.combineFloat(JsonBuilders.combineInt(this.availableMinutes, JsonBuilders.combineInt(this.minutesPer100Words, JsonBuilders.combineInt(this.wordsPerPage, JsonBuilders.combineInt(this.rounds, JsonBuilders.combineInt(this.totalDays, HashChain.combine(this.counts, Integer.hashCode(this.totalPages) * 31, 31), 31), 31), 31), 31), 31), 31, this.bufferRatio), 31), 31);
    }

    @Override
    public final String toString() {
        // Produces PaceInput(totalPages=…, counts=…, …, estimatedPages=…), listing only the
        // parameter-named fields.
        StringBuilder sb = new StringBuilder("PaceInput(totalPages=");
        sb.append(this.totalPages);
        sb.append(", counts=");
        sb.append(this.counts);
        sb.append(", totalDays=");
        MiscUtils.appendFields(sb, this.totalDays, ", rounds=", this.rounds, ", wordsPerPage=");
        MiscUtils.appendFields(sb, this.wordsPerPage, ", minutesPer100Words=", this.minutesPer100Words, ", availableMinutes=");
        sb.append(this.availableMinutes);
        sb.append(", bufferRatio=");
        sb.append(this.bufferRatio);
        sb.append(", aiNewPagesPerDay=");
        sb.append(this.aiNewPagesPerDay);
        sb.append(", aiReviewGaps=");
        sb.append(this.aiReviewGaps);
        sb.append(", estimatedPages=");
        return MiscUtils.appendAndBuild(sb, this.estimatedPages, ")");
    }
}
