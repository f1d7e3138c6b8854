/*
 * Receives a KsAction when it succeeds or fails; subclasses implement both.
 */
package app.core;

public abstract class ActionCallback {
    public abstract void onSuccess(KsAction action);

    public abstract void onFailure(KsAction action);
}
