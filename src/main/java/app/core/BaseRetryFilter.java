package app.core;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/**
 * kotlinx.coroutines' JobImpl under the name NonRetryableFilter (the SupervisorJob) extends; shouldRetry is the app
 * name of childCancelled.
 */
public class BaseRetryFilter extends JobImpl {
    public BaseRetryFilter(Job parent) {
        super(parent);
    }

    public boolean shouldRetry(Throwable cause) {
        return super.childCancelled(cause);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return shouldRetry(cause);
    }
}
