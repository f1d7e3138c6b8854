/*
 * Immutable value that holds a book and chapter identity, with equality, hashing and a readable
 * string all built from the same four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterRef {
    public final String bookId;
    public final String bookName;
    public final String chapterId;
    public final String chapterName;

    public ChapterRef(String bookId, String bookName, String chapterId, String chapterName) {
        // Only bookId is left unchecked, so it may be null; a null for any of the other three
        // makes construction throw.
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterRef)) {
            return false;
        }
        ChapterRef chapterRef = (ChapterRef) obj;
        // Intrinsics.areEqual is null-safe, so two refs that both have a null bookId still compare
        // equal when the other fields match.
        return Intrinsics.areEqual(this.bookId, chapterRef.bookId) && Intrinsics.areEqual(this.bookName, chapterRef.bookName) && Intrinsics.areEqual(this.chapterId, chapterRef.chapterId) && Intrinsics.areEqual(this.chapterName, chapterRef.chapterName);
    }

    @Override
    public final int hashCode() {
        // A null bookId adds 0 to the hash, which keeps hashing consistent with equals, where two
        // null bookIds count as equal.
        return this.chapterName.hashCode() + JsonBuilders.i(JsonBuilders.i((this.bookId == null ? 0 : this.bookId.hashCode()) * 31, 31, this.bookName), 31, this.chapterId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MiscUtils.l("ChapterRef(bookId=", this.bookId, ", bookName=", this.bookName, ", chapterId=");
        builder.append(this.chapterId);
        builder.append(", chapterName=");
        builder.append(this.chapterName);
        // The result reads ChapterRef(bookId=…, bookName=…, chapterId=…, chapterName=…).
        builder.append(")");
        return builder.toString();
    }
}
