package app.core;

import kotlinx.coroutines.Job;

/** The running sync job (CloudSync.syncJob) under the name LockScreenStateJob declares it by; see CurrentScope. */
public interface CancellableJob extends Job {
}
