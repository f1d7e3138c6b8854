/*
 * Builds a flat segments list in which each group of numbers is followed by a SegmentMarker. The
 * constructor stores its two ints as floats, starts an empty list, and passes the input to a
 * SegmentWalker holding this builder. The add methods consume input in runs: groups of four or
 * five numbers become six-value entries with marker 8, single values alternate markers 6 and 7,
 * and an opening entry starting at zero is written only into an empty list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SegmentListBuilder extends SegmentBuilderBase {
    public int count = 0;
    public final float endValue;
    public final float offset;

    public SegmentListBuilder(final SegmentContext segmentContext, final String s, final String s2, final List list, final int n, final int n2) {
        super(segmentContext, s, s2);
        this.endValue = (float)n;
        this.offset = (float)n2;
        this.segments = new ArrayList();
        this.count = 0;
        new SegmentWalker(this, 1).walk(list);
    }

    /**
     * Makes consecutive n-element sublists, which are views of the input, and drops a shorter
     * remainder: 7 items with n 3 give [0,3) and [3,6). An n of 0 throws ArithmeticException.
     */
    public static ArrayList splitIntoChunks(final List list, final int n) {
        final int n2 = list.size() / n;
        final ArrayList list2 = new ArrayList(n2);
        for (int i = 0; i < n2; ++i) {
            list2.add((Object)list.subList(i * n, (i + 1) * n));
        }
        return list2;
    }

    /**
     * The numbers go first and the marker last, so every entry ends with its marker.
     */
    public final void addSegment(final List list, final SegmentMarker segmentMarker) {
        this.segments.addAll(list);
        this.segments.add((Object)segmentMarker);
    }

    public final void addSegments(final List list, final SegmentMarker segmentMarker) {
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            this.addSegment((List)iterator.next(), segmentMarker);
        }
    }

    /**
     * Acts only on an empty segments list. With b set it writes [0, first value + offset], e.g. 4
     * and 2 give [0, 6], and returns the rest. Otherwise it writes [0, endValue] and returns the
     * list whole.
     */
    public final List addLeadSegment(final ArrayList list, final boolean b) {
        final Float zero = 0.0f;
        if (this.segments.isEmpty()) {
            if (b) {
                this.addSegment(Arrays.asList(new Number[] { zero, ((Number)list.get(0)).floatValue() + this.offset }), new SegmentMarker(13));
                return list.subList(1, list.size());
            }
            this.addSegment(Arrays.asList(new Number[] { zero, this.endValue }), new SegmentMarker(13));
        }
        return list;
    }

    /**
     * Adds an empty marker-9 entry only when count is positive and the last element, cast to
     * SegmentMarker, differs from marker 9.
     */
    public final void addSeparator() {
        SegmentMarker segmentMarker;
        if (this.count > 0) {
            final ArrayList segments = this.segments;
            segmentMarker = (SegmentMarker)segments.get(segments.size() - 1);
        }
        else {
            segmentMarker = null;
        }
        final SegmentMarker segmentMarker2 = new SegmentMarker(9);
        if (segmentMarker != null && !segmentMarker2.equals((Object)segmentMarker)) {
            this.addSegment(Collections.EMPTY_LIST, segmentMarker2);
        }
    }

    public final void addQuadSegments(final ArrayList list, boolean b) {
        List subList = list;
        while (subList.size() >= 4) {
            // Exactly five remaining numbers use the fifth as an extra value and consume five;
            // otherwise four are taken and that slot gets 0. b flips each run, moving the zeros.
            final int n = (subList.size() == 5) ? 1 : 0;
            if (b) {
                this.addSegment(Arrays.asList(new Number[] { (Number)subList.get(0), Integer.valueOf(0), (Number)subList.get(1), (Number)subList.get(2), (n != 0) ? ((Number)subList.get(4)) : Integer.valueOf(0), (Number)subList.get(3) }), new SegmentMarker(8));
            }
            else {
                this.addSegment(Arrays.asList(new Number[] { Integer.valueOf(0), (Number)subList.get(0), (Number)subList.get(1), (Number)subList.get(2), (Number)subList.get(3), (n != 0) ? ((Number)subList.get(4)) : Integer.valueOf(0) }), new SegmentMarker(8));
            }
            subList = subList.subList((n != 0) ? 5 : 4, subList.size());
            b ^= true;
        }
    }

    public final void addPairSegments(final ArrayList list, boolean b) {
        List<Integer> list2;
        for (list2 = (List<Integer>)list; !list2.isEmpty(); list2 = list2.subList(1, list2.size())) {
            // Each value becomes its own entry, marked 6 while b is true and 7 while false.
            this.addSegment(list2.subList(0, 1), new SegmentMarker((b ? 1 : 0) != 0 ? 6 : 7));
            b ^= true;
        }
    }

    public final void addMixedSegments(final ArrayList list, boolean b) {
        List subList = list;
        while (subList.size() >= 4) {
            // The extra leading value is taken when the remaining size is 1 modulo 4. With 9
            // numbers, the first run takes 5 and the second takes 4.
            final int n = (subList.size() % 4 == 1) ? 1 : 0;
            if (b) {
                this.addSegment(Arrays.asList(new Number[] { (Number)subList.get(n), (n != 0) ? ((Number)subList.get(0)) : Integer.valueOf(0), (Number)subList.get((n != 0) ? 2 : 1), (Number)subList.get((n != 0) ? 3 : 2), (Number)subList.get((n != 0) ? 4 : 3), Integer.valueOf(0) }), new SegmentMarker(8));
            }
            else {
                this.addSegment(Arrays.asList(new Number[] { (n != 0) ? ((Number)subList.get(0)) : Integer.valueOf(0), (Number)subList.get(n), (Number)subList.get((n != 0) ? 2 : 1), (Number)subList.get((n != 0) ? 3 : 2), Integer.valueOf(0), (Number)subList.get((n != 0) ? 4 : 3) }), new SegmentMarker(8));
            }
            subList = subList.subList((n != 0) ? 5 : 4, subList.size());
        }
    }
}
