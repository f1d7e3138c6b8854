/*
 * Immutable value for the day's study focus: a chapter index and name, a page range and the counts
 * of scanned and review pages. Four of the fields are copies kept under a second set of names.
 */
package app.core;

public final class TodayFocus {
    public final String chapterName;
    public final int chapterIndex;
    public final int fromPage;
    public final int toPage;
    public final int scannedPages;
    public final int reviewPages;
    /** fromPage, toPage, chapterName and scannedPages under the names StudyTaskCoroutine reads. */
    public final int startPage;
    public final int endPage;
    public final String chapterTitle;
    public final int uploadedPages;

    /**
     * chapterName must be non-null. The page values are stored as given, with no check that
     * fromPage ≤ toPage.
     */
    public TodayFocus(int chapterIndex, String chapterName, int fromPage, int toPage, int scannedPages, int reviewPages) {
        CoreHelpers.checkNotNullParam("chapterName", chapterName);
        this.chapterIndex = chapterIndex;
        this.chapterName = chapterName;
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.scannedPages = scannedPages;
        this.reviewPages = reviewPages;
        this.startPage = fromPage;
        this.endPage = toPage;
        this.chapterTitle = chapterName;
        this.uploadedPages = scannedPages;
    }

    /**
     * Only the six primary fields are compared. The alias fields are copies of them, so they match
     * whenever the primaries do.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TodayFocus)) return false;
        TodayFocus o = (TodayFocus) other;
        if (this.chapterIndex != o.chapterIndex) return false;
        if (!CoreHelpers.areEqual(this.chapterName, o.chapterName)) return false;
        if (this.fromPage != o.fromPage) return false;
        if (this.toPage != o.toPage) return false;
        if (this.scannedPages != o.scannedPages) return false;
        return this.reviewPages == o.reviewPages;
    }

    /**
     * Hash starts from chapterIndex, then folds in the name, fromPage, toPage and scannedPages
     * with multiplier 31. reviewPages is added last.
     */
    public final int hashCode() {
        int h = this.chapterIndex;
        String s = this.chapterName;
        h = DataClassSupport.mixString(h * 31, 31, s);
        h = DataClassSupport.mixInt(this.fromPage, h, 31);
        h = DataClassSupport.mixInt(this.toPage, h, 31);
        h = DataClassSupport.mixInt(this.scannedPages, h, 31);
        return h + this.reviewPages;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TodayFocus(chapterIndex=");
        sb.append(this.chapterIndex);
        sb.append(", chapterName=");
        sb.append(this.chapterName);
        sb.append(", fromPage=");
        // appendFour writes fromPage, the ", toPage=" label, toPage and the ", scannedPages="
        // label. This keeps the output in field order.
        MiscUtils.appendFour(sb, this.fromPage, ", toPage=", this.toPage, ", scannedPages=");
        sb.append(this.scannedPages);
        sb.append(", reviewPages=");
        sb.append(this.reviewPages);
        sb.append(")");
        return sb.toString();
    }
}
