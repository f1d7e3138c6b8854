package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the tasks (Action) on at most parallelism threads at once, waits for all of them and
 * returns their results in task order. A task's failure is thrown as it is, after the other
 * tasks are cancelled.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static List runAll(int parallelism, List tasks) {
        ArrayList results = new ArrayList(tasks.size());
        if (tasks.isEmpty()) {
            return results;
        }
        ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, Math.min(parallelism, tasks.size())));
        try {
            ArrayList<Future<Object>> futures = new ArrayList<>(tasks.size());
            for (Object task : tasks) {
                Action action = (Action) task;
                futures.add(executor.submit(action::a));
            }
            for (Future<Object> future : futures) {
                try {
                    results.add(future.get());
                } catch (ExecutionException e) {
                    throw rethrow(e.getCause());
                }
            }
            return results;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        } finally {
            executor.shutdownNow();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
