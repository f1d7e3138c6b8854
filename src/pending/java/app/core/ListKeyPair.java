/*
 * Value object pairing a list with an EntryKey; equals needs the exact same class plus equal key
 * and items, and hashCode mixes items and key with fixed constants that are the same for every
 * instance.
 */
package app.core;

import java.util.List;

public final class ListKeyPair extends KeyedValue {
    public final List items;
    public final EntryKey key;

    public ListKeyPair(List items, EntryKey key) {
        this.items = items;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes are compared exactly, so a subclass instance is never equal to a ListKeyPair.
        if (obj != null && ListKeyPair.class == obj.getClass()) {
            ListKeyPair listKeyPair = (ListKeyPair) obj;
            if (this.key.equals(listKeyPair.key) && Checks.isEqual(this.items, listKeyPair.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // items and key are dereferenced directly, so hashCode needs both to be non-null.
        int i = this.items.hashCode() * 31;
        int hash = MiscUtils.hashFloat(MiscUtils.hashFloat(MiscUtils.hashFloat(MiscUtils.hashFloat(JsonBuilders.hashInt(2,
                JsonBuilders.hashInt(0, MiscUtils.hashFloat(MiscUtils.hashFloat(MiscUtils.hashFloat((this.key.hashCode() + i) * 31, 961, 1.0f), 31, 1.0f), 31, 1.0f), 31), 31), 31,
                1.0f), 31, 0.0f), 31, 1.0f), 31, 0.0f);
        return Integer.hashCode(0) + hash;
    }
}
