/*
 * Contract for an item collection and its laid-out entries: ids and items by index, a version, and
 * placement by main-axis and cross-axis offsets.
 */
package app.core;

public interface ItemList {
    long getItemId(int index);

    long getVersion();

    Object getItemAt(int index);

    int getSize();

    void position(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight);

    boolean isVertical();

    void markUnused();

    int getPlaceableCount();

    boolean isNonScrollable();

    int getIndex();

    Object getKey();

    int getLane();

    int getSpan();
}
