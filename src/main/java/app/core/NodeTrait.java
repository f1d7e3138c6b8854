package app.core;

/**
 * GUESS: the node interface FrameHolder implements; FrameHolder implements no member of it.
 */
public interface NodeTrait {
}
