package app.core;

import kotlin.collections.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The model request log QuestionParser.sendRequest keeps (the minified object's name is kept, as
 * the callers use it): the requests in flight, at most 80, and the raw replies that failed to
 * parse, stored under their request's label. All of it is guarded by lock. ErrorLogger.log is the
 * same logFailure.
 */
public final class applicationSigner {
    public static final ReentrantLock lock = new ReentrantLock();
    public static int nextId;
    public static final ArrayDeque entries = new ArrayDeque();
    /** The unparseable replies, oldest first (GUESS: kept in memory, at most 80 like entries). */
    public static final ArrayDeque failures = new ArrayDeque();

    private applicationSigner() {
    }

    public static void logFailure(String label, String text, Object context) {
        lock.lock();
        try {
            if (failures.size() >= 80) {
                failures.removeFirst();
            }
            int id = nextId;
            nextId = id + 1;
            failures.addLast(new LogEntry(id, label, text));
        } finally {
            lock.unlock();
        }
    }

    public static void removeEntry(int id) {
        lock.lock();
        try {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                if (((LogEntry) it.next()).id == id) {
                    it.remove();
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
