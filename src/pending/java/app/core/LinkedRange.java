/*
 * Holds a kind code, an item list, and start/end nodes and float bounds that all start null.
 * isLinked checks whether this object sits in its own item list. Because LinkedRange does not
 * override equals, that check compares by identity.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class LinkedRange implements Linkable {
    public final List items;
    public SpanNode startNode;
    public SpanNode endNode;
    public Float leftBound;
    public Float rightBound;
    public final int kind;

    public LinkedRange(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
        this.leftBound = null;
        this.rightBound = null;
        this.startNode = null;
        this.endNode = null;
    }

    @Override // app.core.Linkable
    public final boolean isLinked() {
        return this.items.contains(this);
    }
}
