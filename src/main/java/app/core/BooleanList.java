package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A live read view of an AnswerMap's values (the recorded right/wrong flags). */
public final class BooleanList extends AbstractCollection<Object> {
    private final Collection<Object> values;

    public BooleanList(Collection<Object> values) {
        this.values = values;
    }

    @Override
    public Iterator<Object> iterator() { return values.iterator(); }

    @Override
    public int size() { return values.size(); }
}
