package app.core;

import java.util.Comparator;

/** Orders TimeSlots as they are declared (plans list their slots in that order). */
public final class SlotOrder implements Comparator<Object> {
    public final int kind;

    public SlotOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((TimeSlot) first).ordinal(), ((TimeSlot) second).ordinal());
    }
}
