package app.core;

/** The instantiable TaskHeap: TaskQueue.add hands every queue to DelayedTask.setHeap as this type. */
public final class ScheduledTaskQueue extends TaskHeap {
    public ScheduledTaskQueue(long timestamp) {
        this.timestamp = timestamp;
    }
}
