/*
 * A callback with one method, onCancel, taking no arguments.
 */
package app.core;

public interface CancelListener
{
    void onCancel();
}
