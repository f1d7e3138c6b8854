/*
 * Value pairing a daily count of new pages with a list of review gaps; pagesPerDay and
 * reviewIntervals hold the same values as newPagesPerDay and reviewGaps.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlanPace {
    public final int newPagesPerDay;
    public final List reviewGaps;
    /** The planner's names: pagesPerDay = newPagesPerDay, reviewIntervals = reviewGaps. */
    public final int pagesPerDay;
    public final List reviewIntervals;

    public PlanPace(List list, int i) {
        this.newPagesPerDay = i;
        this.reviewGaps = list;
        this.pagesPerDay = i;
        this.reviewIntervals = list;
    }

    /**
     * Only newPagesPerDay and reviewGaps are compared; the duplicate fields always match them, so
     * nothing is lost.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanPace)) {
            return false;
        }
        PlanPace planPace = (PlanPace) obj;
        return this.newPagesPerDay == planPace.newPagesPerDay && Intrinsics.areEqual(this.reviewGaps, planPace.reviewGaps);
    }

    /**
     * Example: gaps [1, 3] with 5 pages hashes to the list hash plus 5 * 31 = 155.
     */
    public final int hashCode() {
        return this.reviewGaps.hashCode() + (Integer.hashCode(this.newPagesPerDay) * 31);
    }

    public final String toString() {
        return "PlanPace(newPagesPerDay=" + this.newPagesPerDay + ", reviewGaps=" + this.reviewGaps + ")";
    }
}
