/*
 * Holds one file queued for study: extracted pages, per-page highlights, chapter starts and texts,
 * text and image page counts, the indices of pages still to scan, whether chapter detection is
 * running and a probe request id. Instances are immutable values. The copy method builds a new
 * instance that can replace only the chapter fields, the detecting flag and the probe id. equals,
 * hashCode and toString work over the twelve constructor fields, and id always mirrors name.
 */
package app.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PendingFile {
    public final String name;
    public final int pageCount;
    public final int charCount;
    public final List<String> pages;
    public final List<List<String>> highlightsByPage;
    public final List<ChapterStart> chapterStarts;
    public final List<SourcePage> chapterTexts;
    public final int textPageCount;
    public final int imagePageCount;
    public final List<Integer> scanPageIndices;
    public final boolean chapterDetecting;
    public final String probeRequestId;
    /** The file's name, the key the study task removes uploaded files by. */
    public final String id;

    /**
     * Arguments follow field order (name, pageCount, charCount, pages, highlightsByPage,
     * chapterStarts, chapterTexts, textPageCount, imagePageCount, scanPageIndices,
     * chapterDetecting, probeRequestId). id gets the same string as name, so it never differs and
     * needs no separate check in equals.
     */
    public PendingFile(String str, int i, int i2, List list, List list2, List list3, List list4, int i3, int i4, List list5, boolean z, String str2) {
        this.name = str;
        this.id = str;
        this.pageCount = i;
        this.charCount = i2;
        this.pages = list;
        this.highlightsByPage = list2;
        this.chapterStarts = list3;
        this.chapterTexts = list4;
        this.textPageCount = i3;
        this.imagePageCount = i4;
        this.scanPageIndices = list5;
        this.chapterDetecting = z;
        this.probeRequestId = str2;
    }

    /**
     * A set bit in i keeps the original value and a clear bit takes the argument, but only
     * chapterStarts (32), chapterTexts (64), chapterDetecting (1024) and probeRequestId (2048)
     * have arguments; every other field is kept whatever its bit. For example, i = 0 installs
     * list, list2 and str and sets chapterDetecting to false, while i = 3072 keeps the detecting
     * flag and the probe id and replaces only the two chapter lists.
     */
    public static PendingFile copy(PendingFile obj, List list, List list2, String str, int i) {
                String name2 = ((i & 1) != 0) ? obj.name : obj.name;
                int pageCount2 = ((i & 2) != 0) ? obj.pageCount : obj.pageCount;
                int charCount2 = ((i & 4) != 0) ? obj.charCount : obj.charCount;
                List pages2 = ((i & 8) != 0) ? obj.pages : obj.pages;
                List highlightsByPage2 = ((i & 16) != 0) ? obj.highlightsByPage : obj.highlightsByPage;
                List chapterStarts2 = ((i & 32) != 0) ? obj.chapterStarts : list;
                List chapterTexts2 = ((i & 64) != 0) ? obj.chapterTexts : list2;
                int textPageCount2 = ((i & 128) != 0) ? obj.textPageCount : obj.textPageCount;
                int imagePageCount2 = ((i & 256) != 0) ? obj.imagePageCount : obj.imagePageCount;
                List scanPageIndices2 = ((i & 512) != 0) ? obj.scanPageIndices : obj.scanPageIndices;
                // No argument carries a new detecting flag, so a clear 1024 bit always ends
                // detection.
                boolean chapterDetecting2 = ((i & 1024) != 0) ? obj.chapterDetecting : false;
                String probeRequestId2 = ((i & 2048) != 0) ? obj.probeRequestId : str;
                obj.getClass();
                // Both chapter lists must be non-null, so passing null with their bits clear
                // throws here and no instance is built.
                Intrinsics.checkNotNullParameter(chapterStarts2, "chapterStarts");
                Intrinsics.checkNotNullParameter(chapterTexts2, "chapterTexts");
                return new PendingFile(name2, pageCount2, charCount2, pages2, highlightsByPage2, chapterStarts2, chapterTexts2, textPageCount2, imagePageCount2, scanPageIndices2, chapterDetecting2, probeRequestId2);
    }

    public final boolean isChapterDetecting() {
        return this.chapterDetecting;
    }

    public final int getImagePageCount() {
        return this.imagePageCount;
    }

    @Override
    public final boolean equals(Object other) {
                // Compares every constructor field in declaration order and returns at the first
                // difference; lists are compared with their own equals, so equal contents held in
                // different list objects count as equal.
                if (this == other) {
                    return true;
                }
                if (!(other instanceof PendingFile)) {
                    return false;
                }
                PendingFile otherPendingFile = (PendingFile) other;
                if (!Intrinsics.areEqual(this.name, otherPendingFile.name)) {
                    return false;
                }
                if (this.pageCount != otherPendingFile.pageCount) {
                    return false;
                }
                if (this.charCount != otherPendingFile.charCount) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.pages, otherPendingFile.pages)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.highlightsByPage, otherPendingFile.highlightsByPage)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.chapterStarts, otherPendingFile.chapterStarts)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.chapterTexts, otherPendingFile.chapterTexts)) {
                    return false;
                }
                if (this.textPageCount != otherPendingFile.textPageCount) {
                    return false;
                }
                if (this.imagePageCount != otherPendingFile.imagePageCount) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.scanPageIndices, otherPendingFile.scanPageIndices)) {
                    return false;
                }
                if (this.chapterDetecting != otherPendingFile.chapterDetecting) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.probeRequestId, otherPendingFile.probeRequestId)) {
                    return false;
                }
             return true;
    }

    @Override
    public final int hashCode() {
             // Chains the fields in the same order as equals, passing 31 at each step, and adds
             // probeRequestId's hash last; name and probeRequestId must be non-null here, although
             // equals accepts nulls.
             return this.probeRequestId.hashCode() + HashChain.hashBoolean(HashChain.hashObject(this.scanPageIndices, Formatter.hashInt(this.imagePageCount, Formatter.hashInt(this.textPageCount, HashChain.hashObject(this.chapterTexts, HashChain.hashObject(this.chapterStarts, HashChain.hashObject(this.highlightsByPage, HashChain.hashObject(this.pages, Formatter.hashInt(this.charCount, Formatter.hashInt(this.pageCount, this.name.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31, this.chapterDetecting);
    }

    @Override
    public final String toString() {
             // Lists every field except id, which always equals name.
             return "PendingFile(name=" + this.name + ", pageCount=" + this.pageCount + ", charCount=" + this.charCount + ", pages=" + this.pages + ", highlightsByPage=" + this.highlightsByPage + ", chapterStarts=" + this.chapterStarts + ", chapterTexts=" + this.chapterTexts + ", textPageCount=" + this.textPageCount + ", imagePageCount=" + this.imagePageCount + ", scanPageIndices=" + this.scanPageIndices + ", chapterDetecting=" + this.chapterDetecting + ", probeRequestId=" + this.probeRequestId + ")";
    }

    /** The image pages still to be read (scanPageIndices); NoteUtils.pendingFileRow counts ~500 characters each. */
    public final List<Integer> getImages() {
        // Returns the stored list itself, so callers share the same object as the field.
        return scanPageIndices;
    }

    /** = chapterDetecting (the chapter split is running). */
    public final boolean getChaptering() {
        return chapterDetecting;
    }

    /** The name copy has in Kotlin's generated code. */
    public static PendingFile copy$default(PendingFile obj, List list, List list2, String str, int i) {
        return copy(obj, list, list2, str, i);
    }
}
