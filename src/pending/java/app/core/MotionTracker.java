/*
 * Keeps pointer bookkeeping in one of two modes picked by the constructor's type, with the same
 * fields holding different structures in each mode. In type 0, groups maps keys to indices, and
 * rebuildIndex inverts it into the slots array plus the flags map of shared indices;
 * getPointerIndices reads that inverted table. In type 1, toPointerEvents turns each Android
 * MotionEvent into a list of PointerSample objects. It gives each platform pointer id a stable
 * sequence number in slots and keeps flags for mouse and hover pointers. The same groups list is
 * cleared and refilled on every call.
 */
package app.core;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Type 0 is an index map: keys grouped by their index, looked up through {@link #getPointerIndices}.
 * Type 1 tracks pointer ids across motion events and turns each event into pointer samples.
 */
public final class MotionTracker implements IndexLookup {
    /**
     * Counter for sequence ids; it only increases and is never reset, so ids stay distinct across
     * gestures.
     */
    public long nextSeq;
    public final int type;
    public final Cloneable flags;
    public Object groups;
    public Cloneable slots;
    public int lastToolType;
    public int lastSource;

    /**
     * Type 1 gets sparse arrays keyed by pointer id and a sample list. lastToolType and lastSource
     * start at -1, so the first single-pointer event always resets the tracking. Any other type
     * uses hash maps and leaves slots null until rebuildIndex runs.
     */
    public MotionTracker(final int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.slots = new SparseLongArray();
                this.flags = new SparseBooleanArray();
                this.groups = new ArrayList();
                this.lastToolType = -1;
                this.lastSource = -1;
                break;
            default:
                flags = new HashMap();
                this.groups = new HashMap();
                break;
        }
    }

    /**
     * Returns n slots, all -1, which marks "no key stored"; a negative n throws
     * NegativeArraySizeException.
     */
    public static int[] newFilledIndexArray(final int n) {
        final int[] array = new int[n];
        Arrays.fill(array, -1);
        return array;
    }

    @Override
    public int getIndex(final int n) {
        final Integer n2 = (Integer) ((HashMap) this.groups).get(n);
        if (n2 == null) {
            return 0;
        }
        return n2;
    }

    /**
     * Builds the index table: a single key per index is stored directly, several keys are
     * marked with {@link Integer#MIN_VALUE} and collected in the flags map.
     */
    public void rebuildIndex(final int n) {
        // Every value in groups must lie between 0 and n, since it is used directly as an array
        // position.
        final HashMap<Object, List<Object>> hashMap = (HashMap<Object, List<Object>>) this.flags;
        hashMap.clear();
        this.slots = newFilledIndexArray(n + 1);
        // Example: groups {5→2, 7→2, 9→3} with n = 3 gives slots [-1, -1, MIN_VALUE, 9], and flags
        // holds 2→[5, 7] in map iteration order.
        for (final Map.Entry<Object, Object> entry : ((HashMap<Object, Object>)this.groups).entrySet()) {
            if (((int[])this.slots)[(Integer)entry.getValue()] == -1) {
                ((int[])this.slots)[(Integer)entry.getValue()] = (Integer)entry.getKey();
            }
            else {
                List<Object> list;
                if ((list = hashMap.get(entry.getValue())) == null) {
                    list = new ArrayList<Object>();
                    hashMap.put(entry.getValue(), list);
                    // On the second key for an index, the key already in the slot moves into the
                    // new list before the slot is marked as shared.
                    list.add(((int[])this.slots)[(Integer)entry.getValue()]);
                    ((int[])this.slots)[(Integer)entry.getValue()] = Integer.MIN_VALUE;
                }
                list.add(entry.getKey());
            }
        }
    }

    @Override
    public String toString() {
        // For type 0 the text starts with "{", lastToolType and a space, and the rest is added by
        // MiscUtils.appendIntString from lastSource and "}".
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 0: {
                return MiscUtils.appendIntString(new StringBuilder("{").append(this.lastToolType).append(" "), this.lastSource, "}");
            }
        }
    }

    @Override
    public ArrayList getPointerIndices(final int n) {
        int n2;
        // An index outside the table, or a table not yet built, is treated like an empty slot.
        if (n < 0 || this.slots == null || n >= ((int[])this.slots).length) {
            n2 = -1;
        }
        else {
            n2 = ((int[])this.slots)[n];
        }
        // Returns null for an empty slot, a one-element list for a single key, and a sorted copy
        // for a shared slot. The sort makes the result independent of HashMap order, and the copy
        // keeps callers from changing the stored list.
        if (n2 != -1) {
            if (n2 != Integer.MIN_VALUE) {
                final ArrayList<Integer> list = new ArrayList<Integer>(1);
                list.add(n2);
                return list;
            }
            final List<Integer> list2 = ((HashMap<Integer, List<Integer>>)this.flags).get(n);
            if (list2 != null) {
                final ArrayList<Integer> list3 = new ArrayList<Integer>(list2);
                Collections.sort(list3);
                return list3;
            }
        }
        return null;
    }

    public InputFrame toPointerEvents(final MotionEvent motionEvent, final CoordinateMapper coordinateMapper) {
        final ArrayList groups = (ArrayList) this.groups;
        final SparseLongArray slots = (SparseLongArray) this.slots;
        final SparseBooleanArray flags = (SparseBooleanArray)this.flags;
        final int actionMasked = motionEvent.getActionMasked();
        // ACTION_CANCEL and ACTION_OUTSIDE drop all pointer tracking and produce no frame.
        if (actionMasked == 3 || actionMasked == 4) {
            slots.clear();
            flags.clear();
            return null;
        }
        if (motionEvent.getPointerCount() == 1) {
            final int toolType = motionEvent.getToolType(0);
            final int source = motionEvent.getSource();
            // A single-pointer event from a different tool type or input source starts fresh
            // tracking, so ids from the previous device are not reused.
            if (toolType != this.lastToolType || source != this.lastSource) {
                this.lastToolType = toolType;
                this.lastSource = source;
                flags.clear();
                slots.clear();
            }
        }
        final int actionMasked2 = motionEvent.getActionMasked();
        // Only ACTION_DOWN, ACTION_POINTER_DOWN and ACTION_HOVER_ENTER assign a new sequence id to
        // a pointer id that is not known yet. A new mouse pointer (tool type 3) on a down event is
        // also flagged.
        if (actionMasked2 != 0 && actionMasked2 != 5) {
            if (actionMasked2 == 9) {
                final int pointerId = motionEvent.getPointerId(0);
                if (slots.indexOfKey(pointerId) < 0) {
                    slots.put(pointerId, this.nextSeq++);
                }
            }
        }
        else {
            final int actionIndex = motionEvent.getActionIndex();
            final int pointerId2 = motionEvent.getPointerId(actionIndex);
            if (slots.indexOfKey(pointerId2) < 0) {
                slots.put(pointerId2, this.nextSeq++);
                if (motionEvent.getToolType(actionIndex) == 3) {
                    flags.put(pointerId2, true);
                }
            }
        }
        // b covers the hover enter, move and exit actions, and b2 covers ACTION_SCROLL; a hovering
        // pointer is flagged so it is kept after an up event.
        final boolean b = actionMasked == 9 || actionMasked == 7 || actionMasked == 10;
        final boolean b2 = actionMasked == 8;
        if (b) {
            flags.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        int actionIndex2;
        // actionIndex2 marks the pointer being lifted: index 0 for ACTION_UP, the action index for
        // ACTION_POINTER_UP, and -1 otherwise.
        if (actionMasked != 1) {
            if (actionMasked != 6) {
                actionIndex2 = -1;
            }
            else {
                actionIndex2 = motionEvent.getActionIndex();
            }
        }
        else {
            actionIndex2 = 0;
        }
        groups.clear();
        for (int pointerCount = motionEvent.getPointerCount(), i = 0; i < pointerCount; ++i) {
            // A sample is active unless the event is a hover, the pointer is the one being lifted,
            // or it is a scroll with no mouse button pressed.
            final boolean active = !b && i != actionIndex2 && (!b2 || motionEvent.getButtonState() != 0);
            final int pointerId3 = motionEvent.getPointerId(i);
            final int indexOfKey = slots.indexOfKey(pointerId3);
            long n;
            // A pointer id with no sequence id yet, for example after a reset, gets one here so
            // every sample has an id.
            if (indexOfKey >= 0) {
                n = slots.valueAt(indexOfKey);
            }
            else {
                final long nextSeq = this.nextSeq;
                this.nextSeq = 1L + nextSeq;
                n = nextSeq;
                slots.put(pointerId3, nextSeq);
            }
            final float pressure = motionEvent.getPressure(i);
            final float x = motionEvent.getX(i);
            final float y = motionEvent.getY(i);
            final long n1 = Float.floatToRawIntBits(x);
            // Packs x into the high 32 bits and y into the low 32 bits of one long, keeping each
            // float's raw bits.
            long position = Float.floatToRawIntBits(y) & 4294967295L | n1 << 32;
            final long offset = PointPacking.copy(position, 0.0f, 3);
            long rawPosition;
            // The first pointer and, from API 29, every pointer read raw screen coordinates, and
            // CoordinateMapper.mapRawXy turns those into the position. On older APIs, other
            // pointers keep their event position, and the raw position is derived from it with
            // mapLegacyXy.
            if (i == 0) {
                final float rawX = motionEvent.getRawX();
                final float rawY = motionEvent.getRawY();
                final long n2 = Float.floatToRawIntBits(rawX);
                rawPosition = Float.floatToRawIntBits(rawY) & 4294967295L | n2 << 32;
                position = coordinateMapper.mapRawXy(rawPosition);
            }
            else if (Build.VERSION.SDK_INT >= 29) {
                final float rawX2 = motionEvent.getRawX(i);
                final float rawY2 = motionEvent.getRawY(i);
                final long n3 = Float.floatToRawIntBits(rawX2);
                rawPosition = (Float.floatToRawIntBits(rawY2) & 4294967295L | n3 << 32);
                position = coordinateMapper.mapRawXy(rawPosition);
            }
            else {
                rawPosition = coordinateMapper.mapLegacyXy(position);
            }
            int n5 = 0;
            // Android tool types map as finger 1→1, stylus 2→3, mouse 3→2, eraser 4→4 and unknown
            // 0→0; any other value stays 0.
            switch (motionEvent.getToolType(i)) {
                case 1: {
                    n5 = 1;
                    break;
                }
                case 2: {
                    n5 = 3;
                    break;
                }
                case 3: {
                    n5 = 2;
                    break;
                }
                case 4: {
                    n5 = 4;
                    break;
                }
                case 0: {
                    n5 = 0;
                    break;
                }
            }
            final ArrayList list = new ArrayList<HistoricalSample>(motionEvent.getHistorySize());
            for (int historySize = motionEvent.getHistorySize(), j = 0; j < historySize; ++j) {
                final float historicalX = motionEvent.getHistoricalX(i, j);
                final float historicalY = motionEvent.getHistoricalY(i, j);
                // Only finite coordinates are kept
                if ((Float.floatToRawIntBits(historicalX) & Integer.MAX_VALUE) < 2139095040) {
                    if ((Float.floatToRawIntBits(historicalY) & Integer.MAX_VALUE) < 2139095040) {
                        final long n6 = Float.floatToRawIntBits(historicalX);
                        final long n7 = (long)Float.floatToRawIntBits(historicalY) & 4294967295L | n6 << 32;
                        // Both position arguments of each history sample get the same packed local
                        // coordinates.
                        list.add(new HistoricalSample(motionEvent.getHistoricalEventTime(j), n7, n7));
                    }
                }
            }
            long n9 = 0L;
            // For scroll events the horizontal axis (10) goes in the high 32 bits and the negated
            // vertical axis (9) in the low 32 bits; other events carry 0.
            if (motionEvent.getActionMasked() == 8) {
                final float axisValue = motionEvent.getAxisValue(10);
                final float axisValue2 = motionEvent.getAxisValue(9);
                final float n8 = 0.0f + -axisValue2 + 0.0f;
                n9 = ((long)Float.floatToRawIntBits(axisValue) << 32 | Float.floatToRawIntBits(n8) & 4294967295L);
            }
            groups.add(new PointerSample(n, motionEvent.getEventTime(), rawPosition, position, active, pressure, n5, flags.get(motionEvent.getPointerId(i), false), list, n9, offset));
        }
        final int actionMasked3 = motionEvent.getActionMasked();
        // After ACTION_UP or ACTION_POINTER_UP the lifted pointer's id is forgotten, unless it is
        // flagged as a mouse or hover pointer.
        if (actionMasked3 == 1 || actionMasked3 == 6) {
            final int pointerId4 = motionEvent.getPointerId(motionEvent.getActionIndex());
            if (!flags.get(pointerId4, false)) {
                slots.delete(pointerId4);
                flags.delete(pointerId4);
            }
        }
        // Drops any tracked pointer id that is not in this event, scanning backwards so removeAt
        // does not shift entries not yet checked.
        if (slots.size() > motionEvent.getPointerCount()) {
            for (int k = slots.size() - 1; k > -1; --k) {
                final int keyAt = slots.keyAt(k);
                int l = 0;
                while (l < motionEvent.getPointerCount()) {
                    if (motionEvent.getPointerId(l) == keyAt) {
                        break;
                    }
                    ++l;
                }
                if (l == motionEvent.getPointerCount()) {
                    slots.removeAt(k);
                    flags.delete(keyAt);
                }
            }
        }
        final Object frameDefaults = InputFrame.SHARED;
        motionEvent.getEventTime();
        return new InputFrame(groups, 13, motionEvent);
    }
}
