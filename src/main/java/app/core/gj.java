package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okio.Timeout;

/**
 * okio's AsyncTimeout: the watchdog queue (SharedHelper.scheduleTimeout / awaitNext). Statics: h the
 * queue lock, i its condition, j the idle wait in ms, k the same in ns, l the queue head. Per node:
 * f the next node, g the deadline (nanoTime), e the state (2 = timed out). c = deadlineNanoTime.
 */
public class gj extends Timeout {
    public static final ReentrantLock h = new ReentrantLock();
    public static final Condition i = h.newCondition();
    public static final long j = TimeUnit.SECONDS.toMillis(60L);
    public static final long k = TimeUnit.MILLISECONDS.toNanos(j);
    public static gj l;

    public int e;
    public gj f;
    public long g;

    public long c() {
        return deadlineNanoTime();
    }
}
