package app.core;

/** One day of a model plan: the new pages to learn and the pages to review. */
public final class PagePlan {
    public final int newPages;
    public final int reviewPages;

    public PagePlan(int newPages, int reviewPages) {
        this.newPages = newPages;
        this.reviewPages = reviewPages;
    }
}
