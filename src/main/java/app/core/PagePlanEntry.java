package app.core;

import java.util.List;
import java.util.Objects;

/**
 * One day of a plan schedule: the day index, the new-page tasks and the review tasks (PlanTask).
 * fixedReviewPages, when 0 or more, is the AI plan's review page count for the day and replaces
 * the count of the review tasks; -1 means count the review tasks.
 */
public final class PagePlanEntry {
    public final int day;
    public final int fixedReviewPages;
    public final List newTasks;
    public final List reviewTasks;

    public PagePlanEntry(int day, int fixedReviewPages, List newTasks, List reviewTasks) {
        this.day = day;
        this.fixedReviewPages = fixedReviewPages;
        this.newTasks = newTasks;
        this.reviewTasks = reviewTasks;
    }

    public int newPageCount() {
        return pageCount(newTasks);
    }

    public int reviewPageCount() {
        return fixedReviewPages >= 0 ? fixedReviewPages : pageCount(reviewTasks);
    }

    private static int pageCount(List tasks) {
        int sum = 0;
        for (Object task : tasks) sum += ((PlanTask) task).pageCount();
        return sum;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PagePlanEntry)) return false;
        PagePlanEntry that = (PagePlanEntry) other;
        return day == that.day && fixedReviewPages == that.fixedReviewPages && newTasks.equals(that.newTasks)
                && reviewTasks.equals(that.reviewTasks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(day, fixedReviewPages, newTasks, reviewTasks);
    }

    @Override
    public String toString() {
        return "PagePlanEntry(day=" + day + ", fixedReviewPages=" + fixedReviewPages + ", newTasks=" + newTasks
                + ", reviewTasks=" + reviewTasks + ")";
    }
}
