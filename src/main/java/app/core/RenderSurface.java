package app.core;

/** GUESS: the owner a PendingValueHolder is made for; no caller reads a member of it. */
public interface RenderSurface {
}
