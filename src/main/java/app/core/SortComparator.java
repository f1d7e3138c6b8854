/*
 * Acts as a Comparator whose key depends on kind: range orders, time-slot enum positions,
 * normalized file paths, chapter indices, line-marker offsets, exercise sort orders or fill
 * questions' sourceKp. Each branch passes both keys to pa.s and returns its result, and casts both
 * items to its own type, so a mismatched item throws ClassCastException.
 */
package app.core;

import java.util.Comparator;

import app.core.pa;

// Compares two items by the key that kind selects.
public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Kinds 0 and 2 read the same field, as do 3, 4 and 5; any value outside 0 to 8, including
        // negatives, takes the default branch.
        switch (kind) {
            case 0:
                return pa.s(((IntRange2) a).order, ((IntRange2) b).order);
            case 1:
                return pa.s(((TimeSlot) a).ordinal(), ((TimeSlot) b).ordinal());
            case 2:
                return pa.s(((IntRange2) a).order, ((IntRange2) b).order);
            case 3:
                return pa.s(((FilePath) a).normalize(), ((FilePath) b).normalize());
            case 4:
                return pa.s(((FilePath) a).normalize(), ((FilePath) b).normalize());
            case 5:
                return pa.s(((FilePath) a).normalize(), ((FilePath) b).normalize());
            case 6:
                return pa.s(((ChapterStart) a).index, ((ChapterStart) b).index);
            case 7:
                return pa.s(((LineMarker) a).offset, ((LineMarker) b).offset);
            case 8:
                return pa.s(((ExerciseItem) a).sortOrder, ((ExerciseItem) b).sortOrder);
            default:
                return pa.s(((FillQuestion) a).sourceKp, ((FillQuestion) b).sourceKp);
        }
    }
}
