/*
 * Receives open, close and reset notifications; an implementer must handle all three.
 */
package app.core;

public interface StateListener {
    void onOpen();

    void onClose();

    void onReset();
}
