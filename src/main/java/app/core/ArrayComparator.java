package app.core;

import java.util.Comparator;

/**
 * Orders indices by the float each has in an array (WindSimulationFrame: word indices by sphere
 * depth, kind 4). GUESS: only kind 4 is built in the first commit; it sorts ascending, back to front.
 */
public final class ArrayComparator implements Comparator<Object> {
    public final int kind;
    public final float[] values;

    public ArrayComparator(int kind, float[] values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public int compare(Object first, Object second) {
        return Float.compare(values[(Integer) first], values[(Integer) second]);
    }
}
