package app.core;

import androidx.collection.SimpleArrayMap;

/** androidx.collection.SimpleArrayMap under the name MapEntryIterator walks: e = keyAt, h = valueAt, f = removeAt, g = setValueAt. */
public class ArrayMap extends SimpleArrayMap {
    public final Object e(int index) {
        return keyAt(index);
    }

    public final Object h(int index) {
        return valueAt(index);
    }

    public final Object f(int index) {
        return removeAt(index);
    }

    public final Object g(int index, Object value) {
        return setValueAt(index, value);
    }
}
