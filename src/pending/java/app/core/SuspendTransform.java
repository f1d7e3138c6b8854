package app.core;

/**
 * One transform step run with a callback and a continuation.
 */
public interface SuspendTransform {
    Object transform(SuspendCallback suspendCallback, ContinuationCallback continuationCallback);
}
