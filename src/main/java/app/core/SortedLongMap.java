/*
 * Map from long keys to values, stored as parallel arrays sorted by key, with binary-search
 * lookup. put never changes this instance; it builds and returns a new map. A null value marks a
 * removed slot, and put leaves such slots out of the copy. size gives the number of entries
 * searched.
 */
package app.core;

public final class SortedLongMap {
    public final Object[] values;
    public final int size;
    public final long[] keys;

    public SortedLongMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Returns the index of the key if it is present, or -(insertion point + 1) if it is not. For
     * example, with keys [10, 20, 30], key 25 gives -3 and key 20 gives 1.
     */
    public final int indexOfKey(long key) {
        int size = this.size;
        int high = size - 1;
        if (high == -1) {
            return -1;
        }
        long[] keys = this.keys;
        if (high == 0) {
            long first = keys[0];
            if (first == key) {
                return 0;
            }
            return first > key ? -1 : -2;
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long diff = keys[mid] - key;
            if (diff < 0L) {
                low = mid + 1;
            } else {
                if (diff <= 0L) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    // Builds a new map with the entry inserted in key order, dropping null values.
    public final SortedLongMap put(long key, Object value) {
        Object[] values = this.values;
        int copied = 0;
        int count = 0;
        // Non-null values are counted over the whole values array, so the new arrays have exactly
        // one slot per live entry plus one for the new key.
        for (Object existing : values) {
            if (existing != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int source = 0;
            long[] keys;
            int size;
            while (true) {
                keys = this.keys;
                size = this.size;
                if (copied >= newSize || source >= size) {
                    break;
                }
                long existingKey = keys[source];
                Object existingValue = values[source];
                // The new entry goes just before the first larger key. Trace for keys [10, 30] and
                // key 20: 10 is copied, 20 is placed at index 1, the loop stops with source 1, and
                // the tail loop then copies 30.
                if (existingKey > key) {
                    newKeys[copied] = key;
                    newValues[copied] = value;
                    copied++;
                    break;
                }
                if (existingValue != null) {
                    newKeys[copied] = existingKey;
                    newValues[copied] = existingValue;
                    copied++;
                }
                source++;
            }
            // If every existing key was smaller, the new entry goes at the end. For example, keys
            // [10, 30] and key 40 place 40 at index 2.
            if (source == size) {
                newKeys[count] = key;
                newValues[count] = value;
            } else {
                while (copied < newSize) {
                    long existingKey = keys[source];
                    Object existingValue = values[source];
                    if (existingValue != null) {
                        newKeys[copied] = existingKey;
                        newValues[copied] = existingValue;
                        copied++;
                    }
                    source++;
                }
            }
        } else {
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new SortedLongMap(newSize, newKeys, newValues);
    }
}
