/*
 * Indexes GroupItem objects by their key: the constructor walks the list once, appending each item
 * to its key's list in input order, and keeps a separate copy of the whole list for iteration.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class GroupedItems implements Iterable {
    public final ArrayList items;
    public final HashMap groups = new HashMap();

    public GroupedItems(ArrayList arrayList) {
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            GroupItem groupItem = (GroupItem) obj;
            GroupKey groupKey = groupItem.key;
            ArrayList arrayList2 = (ArrayList) this.groups.get(groupKey);
            if (arrayList2 == null) {
                arrayList2 = new ArrayList(1);
                this.groups.put(groupKey, arrayList2);
            }
            arrayList2.add(groupItem);
        }
        this.items = new ArrayList(arrayList);
    }

    @Override
    public final Iterator iterator() {
        // Iterates a fresh copy on each call, so changes to items during a loop do not reach it.
        return new ArrayList(this.items).iterator();
    }
}
