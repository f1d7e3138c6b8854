package app.core;

/**
 * The delayed-task queue of an event loop (kotlinx's EventLoopImplBase.DelayedTaskQueue): the heap of
 * TaskQueue plus the time a new task may not be scheduled before.
 */
public abstract class TaskHeap extends TaskQueue {
    public long timestamp;
}
