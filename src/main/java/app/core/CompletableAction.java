/*
 * Contract for an action that ends either completed or cancelled.
 */
package app.core;

public interface CompletableAction {
    void complete();

    void cancel();
}
