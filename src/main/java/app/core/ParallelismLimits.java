package app.core;

import kotlinx.coroutines.scheduling.TasksKt;

/** kotlinx.coroutines scheduling limits: MAX = MAX_POOL_SIZE. */
public final class ParallelismLimits {
    public static final int MAX = TasksKt.MAX_POOL_SIZE;
}
