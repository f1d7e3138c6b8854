/*
 * Callback where only onComplete must be implemented; onAttach and onProgress do nothing by
 * default, and getRetryLimit returns 0.
 */
package app.core;

public interface PlaybackListener {

    default void onAttach(ValueHolderCallback valueHolderCallback) {
    }

    default void onProgress(int i, long j) {
    }

    void onComplete();

    default int getRetryLimit() {
        return 0;
    }

}
