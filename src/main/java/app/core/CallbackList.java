package app.core;

import java.util.AbstractList;
import kotlin.collections.ArrayDeque;

/**
 * The back-callback list of the OnBackPressedDispatcher copy: androidx keeps its callbacks in a
 * kotlin ArrayDeque (final), so this list delegates to one.
 */
public final class CallbackList extends AbstractList<Object> {
    public final ArrayDeque<Object> deque = new ArrayDeque<>();

    public int getSize() {
        return deque.getSize();
    }

    @Override
    public int size() {
        return deque.getSize();
    }

    @Override
    public Object get(int index) {
        return deque.get(index);
    }

    @Override
    public void add(int index, Object element) {
        deque.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return deque.removeAt(index);
    }
}
