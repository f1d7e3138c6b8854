/*
 * Callbacks for gesture start, pan, swipe, tap, stop and cancel.
 */
package app.core;

public interface GestureListener {
    void onCancel();

    void onPan(long deltaX);

    void onStart();

    void onStop();

    void onSwipe(long velocityX);

    void onTap();
}
