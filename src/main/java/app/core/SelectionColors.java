/*
 * Value type holding two packed long colors, a handle color and a background color. equals
 * compares each field with Color.d, hashCode is 31 times the handle hash plus the background hash,
 * and toString writes both colors through Formatter.appendColor and Color.j.
 */
package app.core;

public final class SelectionColors {

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectionColors)) return false;
        SelectionColors selectionColors = (SelectionColors) obj;
        if (!Color.d(this.handleColor, selectionColors.handleColor)) return false;
        if (!Color.d(this.backgroundColor, selectionColors.backgroundColor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Color.h;
        // Both hashes come only from the two longs, so instances with equal fields always give the
        // same hash.
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        Formatter.appendColor(this.handleColor, sb, ", selectionBackgroundColor=");
        sb.append((Object) Color.j(this.backgroundColor));
        sb.append(')');
        return sb.toString();
    }
    public final long handleColor;
    public final long backgroundColor;
}
