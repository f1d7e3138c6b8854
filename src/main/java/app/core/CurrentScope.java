package app.core;

import kotlinx.coroutines.Job;

/** The running sync job (a coroutine Job). */
public interface CurrentScope extends CancellableJob {
}
