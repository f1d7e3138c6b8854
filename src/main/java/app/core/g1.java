/*
 * Adapts a List to a plain Iterator by delegating to the list's own iterator.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

/** kotlin's AbstractList iterator over a list. */
public class g1 implements Iterator<Object> {
    private final Iterator<?> it;

    public g1(final List<?> list) {
        // The iterator is taken once here, so hasNext and next share one cursor.
        this.it = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Object next() {
        return it.next();
    }
}
