package app.core;

import java.util.List;

/**
 * Runs the tasks (Action) on at most parallelism at once and returns their results in task order,
 * the way AiClient.collectTexts runs its actions (Task with a Limiter, on the IO dispatcher). A
 * task's failure is thrown as it is, after the other tasks are cancelled.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static List runAll(int parallelism, List tasks) {
        return (List) Toaster2.runOn(IoDispatcher.INSTANCE, new Task(tasks, new Limiter(Math.max(1, parallelism)), null, 0));
    }
}
