package app.core;

/** The answer to GET of the cloud data (CloudSync.pullRemoteInternal): PullSuccess or FailedResult. */
public interface PullResult {
}
