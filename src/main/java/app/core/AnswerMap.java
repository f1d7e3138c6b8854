package app.core;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The quiz screens' observable answer maps (question index or key to result, choice or text),
 * Compose's SnapshotStateMap under the app's name: reads in composition recompose on change.
 * flags is the live view of the values.
 */
public final class AnswerMap extends AbstractMap<Object, Object> {
    private final SnapshotStateMap<Object, Object> map = new SnapshotStateMap<>();
    public final BooleanList flags = new BooleanList(map.values());

    @Override
    public Object get(Object key) { return map.get(key); }

    @Override
    public Object put(Object key, Object value) { return map.put(key, value); }

    @Override
    public Object remove(Object key) { return map.remove(key); }

    @Override
    public boolean containsKey(Object key) { return map.containsKey(key); }

    @Override
    public int size() { return map.size(); }

    @Override
    public boolean isEmpty() { return map.isEmpty(); }

    @Override
    public void clear() { map.clear(); }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() { return map.entrySet(); }
}
