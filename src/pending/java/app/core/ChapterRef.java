package app.core;

import app.core.sg1;

public final class ChapterRef {
    public final String bookId;
    public final String bookName;
    public final String chapterId;
    public final String chapterName;

    public ChapterRef(String bookId, String bookName, String chapterId, String chapterName) {
        // bookName, chapterId and chapterName are passed to sg1.s with their names; bookId is not.
        sg1.s("bookName", bookName);
        sg1.s("chapterId", chapterId);
        sg1.s("chapterName", chapterName);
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
        // All four fields take part, null-tolerant via sg1.k; hashCode must use the same fields.
        return sg1.k(this.bookId, chapterRef.bookId) && sg1.k(this.bookName, chapterRef.bookName) && sg1.k(this.chapterId, chapterRef.chapterId) && sg1.k(this.chapterName, chapterRef.chapterName);
    }

    @Override
    public final int hashCode() {
        // Combines bookId, bookName, chapterId and chapterName with multiplier 31, the fields
        // equals compares.
        return this.chapterName.hashCode() + JsonBuilders.i(JsonBuilders.i(this.bookId.hashCode() * 31, 31, this.bookName), 31, this.chapterId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MiscUtils.l("ChapterRef(bookId=", this.bookId, ", bookName=", this.bookName, ", chapterId=");
        builder.append(this.chapterId);
        builder.append(", chapterName=");
        builder.append(this.chapterName);
        builder.append(")");
        return builder.toString();
    }
}
