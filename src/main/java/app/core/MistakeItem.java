/*
 * Holds one ranked pair of easily confused terms with its chapter, the dimension they differ on, a
 * reason and a key note. Fields are final; equality, hashing and text form all cover the same
 * seven fields.
 */
package app.core;

import java.util.Objects;

/**
 * One confusable-points item of a review: {"rank", "chapter", "dimension", "a", "b", "reason",
 * "keyNote"}, a and b being the two TermCards.
 */
public final class MistakeItem {
    public final int rank;
    public final String chapter;
    public final String dimension;
    public final TermCard termA;
    public final TermCard termB;
    public final String reason;
    public final String keyNote;

    public MistakeItem(int rank, String chapter, String dimension, TermCard termA, TermCard termB, String reason,
                       String keyNote) {
        this.rank = rank;
        this.chapter = chapter;
        this.dimension = dimension;
        this.termA = termA;
        this.termB = termB;
        this.reason = reason;
        this.keyNote = keyNote;
    }

    public int getRank() { return rank; }
    public String getChapter() { return chapter; }
    public String getDimension() { return dimension; }
    public TermCard getA() { return termA; }
    public TermCard getB() { return termB; }
    public String getReason() { return reason; }
    public String getKeyNote() { return keyNote; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MistakeItem)) return false;
        MistakeItem that = (MistakeItem) other;
        // Two items match only when every field matches, rank by value and the strings and
        // TermCards through their own equals, so the same pair parsed twice compares equal.
        return rank == that.rank && chapter.equals(that.chapter) && dimension.equals(that.dimension)
                && termA.equals(that.termA) && termB.equals(that.termB) && reason.equals(that.reason)
                && keyNote.equals(that.keyNote);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares, so equal items give equal hash codes.
        return Objects.hash(rank, chapter, dimension, termA, termB, reason, keyNote);
    }

    @Override
    public String toString() {
        // Prints termA and termB under the short keys a and b, matching the getters getA and getB.
        return "MistakeItem(rank=" + rank + ", chapter=" + chapter + ", dimension=" + dimension + ", a=" + termA
                + ", b=" + termB + ", reason=" + reason + ", keyNote=" + keyNote + ")";
    }
}
