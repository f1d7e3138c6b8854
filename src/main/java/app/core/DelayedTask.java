/*
 * Base for a task ordered by a nanoTime deadline and stored in a TaskHeap. The _heap field links
 * the task to its heap, or holds the REMOVED sentinel once the task is cancelled. That sentinel
 * makes later scheduling attempts return 2 and setHeap throw. Scheduling and removal lock the task
 * first and then the heap, in the same order in both paths.
 */
package app.core;

public abstract class DelayedTask implements Runnable, Comparable, Cancellable {
    /**
     * Index inside the heap array. It is -1 until the heap places the task.
     */
    public int heapIndex;
    public long nanoTime;
    private volatile Object _heap;

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
        this.heapIndex = -1;
    }

    @Override
    public final void removeFromHeap() {
        synchronized (this) {
            Object heap = this._heap;
            SentinelState sentinelState = Toaster2.REMOVED;
            if (heap == sentinelState) {
                return;
            }
            TaskHeap taskHeap = heap instanceof TaskHeap ? (TaskHeap) heap : null;
            if (taskHeap != null) {
                synchronized (taskHeap) {
                    Object heapNow = this._heap;
                    TaskQueue heap2 = heapNow instanceof TaskQueue ? (TaskQueue) heapNow : null;
                    if (heap2 != null) {
                        taskHeap.removeAt(this.heapIndex);
                    }
                }
            }
            this._heap = sentinelState;
        }
    }

    /**
     * Returns 0 when the task is added, 1 when the shutdown check reads non-zero, and 2 when the
     * task was already removed. Times are compared by subtraction so wrapped long values still
     * order correctly.
     */
    public final int tryScheduleOn(long now, TaskHeap worker, ShutdownCheck state) {
        synchronized (this) {
            if (this._heap == Toaster2.REMOVED) {
                return 2;
            }
            synchronized (worker) {
                DelayedTask[] delayedTask = worker.heap;
                DelayedTask peek = delayedTask != null ? delayedTask[0] : null;
                if ((state.updater.get(state) != 0 ? 1 : 0) != 0) {
                    return 1;
                }
                // worker.timestamp only moves forward, and never beyond the earliest queued
                // deadline. With timestamp 100, head 90 and now 120, now drops to 90 and the
                // timestamp stays 100.
                if (peek == null) {
                    worker.timestamp = now;
                } else {
                    long firstNanoTime = peek.nanoTime;
                    if (firstNanoTime - now < 0) {
                        now = firstNanoTime;
                    }
                    if (now - worker.timestamp > 0) {
                        worker.timestamp = now;
                    }
                }
                long j = this.nanoTime;
                long j2 = worker.timestamp;
                // A deadline earlier than the timestamp is raised to it. In the case above, a task
                // due at 95 is stored as 100.
                if (j - j2 < 0) {
                    this.nanoTime = j2;
                }
                worker.add(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object other) {
        DelayedTask that = (DelayedTask) other;
        long d = this.nanoTime - that.nanoTime;
        if (d > 0) return 1;
        if (d < 0) return -1;
        return 0;
    }

    public final void setHeap(TaskHeap heap) {
        if (this._heap == Toaster2.REMOVED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = heap;
    }

    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}
