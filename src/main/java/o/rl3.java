package o;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class rl3 implements wb1 {
    public volatile boolean a = false;
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public final LinkedBlockingQueue c = new LinkedBlockingQueue<>();

    // Returns the entry for the name, creating and caching it on first use.
    @Override
    public final synchronized cv1 b(String name) {
        ql3 entry = (ql3) b.get(name);
        if (entry == null) {
            entry = new ql3(name, c, a);
            b.put(name, entry);
        }
        return entry;
    }
}
