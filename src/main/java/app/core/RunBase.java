package app.core;

/**
 * Abstract base that declares no members of its own and only ties subclasses to StateListener.
 */
public abstract class RunBase implements StateListener {
}
