package app.core;

/** GUESS: the empty type EmptyMarker implements; nothing in the build reads a member of it. */
public interface MarkerInterface {
}
