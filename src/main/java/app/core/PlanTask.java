/*
 * Holds one planned piece of work, a chapter index with an inclusive page span, as an immutable
 * value whose equality, hashing and text all use the same three fields.
 */
package app.core;

public final class PlanTask {
    public final int chapterIndex;
    public final int fromPage;
    public final int toPage;

    public PlanTask(int i, int i2, int i3) {
        this.chapterIndex = i;
        this.fromPage = i2;
        this.toPage = i3;
    }

    /**
     * Counts pages inclusively, e.g. 3 to 7 gives 5; a reversed span such as 7 to 3 gives -3 and
     * is clamped to 1.
     */
    public final int pageCount() {
        int i = (this.toPage - this.fromPage) + 1;
        return i < 1 ? 1 : i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanTask)) {
            return false;
        }
        PlanTask planTask = (PlanTask) obj;
        if (this.chapterIndex == planTask.chapterIndex && this.fromPage == planTask.fromPage) {
            return this.toPage == planTask.toPage;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.toPage) + Formatter.combineHash(this.fromPage, Integer.hashCode(this.chapterIndex) * 31, 31);
    }

    @Override
    public final String toString() {
        return MiscUtils.concatFields(Formatter.formatFields(this.chapterIndex, this.fromPage, "PlanTask(chapterIndex=", ", fromPage=", ", toPage="), this.toPage, ")");
    }
}
