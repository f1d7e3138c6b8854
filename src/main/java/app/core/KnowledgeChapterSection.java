/*
 * Value type pairing a chapter index with a sequence range; equality, hashing and text form all
 * use both fields.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class KnowledgeChapterSection {
    public final int chapterIndex;
    public final IntRange2 seqRange;

    public KnowledgeChapterSection(int chapterIndex, IntRange2 seqRange) {
        this.chapterIndex = chapterIndex;
        this.seqRange = seqRange;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KnowledgeChapterSection)) {
            return false;
        }
        KnowledgeChapterSection knowledgeChapterSection = (KnowledgeChapterSection) obj;
        if (this.chapterIndex != knowledgeChapterSection.chapterIndex) {
            return false;
        }
        // areEqual treats two null ranges as equal.
        if (!Intrinsics.areEqual(this.seqRange, knowledgeChapterSection.seqRange)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 times the index hash plus the range hash. For example, index 2 with a range
        // hash of 5 gives 62 + 5 = 67.
        return this.seqRange.hashCode() + (Integer.hashCode(this.chapterIndex) * 31);
    }

    public final String toString() {
        return "KnowledgeChapterSection(chapterIndex=" + this.chapterIndex + ", seqRange=" + this.seqRange + ')';
    }
}
