/*
 * Immutable value type that holds a chapter title with its first and last page. Equality covers
 * all three fields, hashCode combines them through Formatter.mixHash, and toString prints them
 * under the label ChapterSlice.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterRange {
    public final int fromPage;
    public final String title;
    public final int toPage;

    /**
     * Takes the pages before the title; a null title throws at once from the Kotlin null check, so
     * title is never null afterwards.
     */
    public ChapterRange(int i, int i2, String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
        this.fromPage = i;
        this.toPage = i2;
    }

    public final int getFromPage() {
        return this.fromPage;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getToPage() {
        return this.toPage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterRange)) {
            return false;
        }
        ChapterRange chapterRange = (ChapterRange) obj;
        if (!Intrinsics.areEqual(this.title, chapterRange.title) || this.fromPage != chapterRange.fromPage || this.toPage != chapterRange.toPage) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds title and fromPage through mixHash and then adds toPage, so equal ranges give
        // equal hashes.
        return Integer.hashCode(this.toPage) + Formatter.mixHash(this.fromPage, this.title.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChapterSlice(title=");
        sb.append(this.title);
        sb.append(", fromPage=");
        sb.append(this.fromPage);
        sb.append(", toPage=");
        return MiscUtils.appendIntString(sb, this.toPage, ")");
    }
}
