package app.core;

/** Compose's Outline (a sealed class in Compose, so not extendable here): the shape's result. */
public abstract class rw3 {
}
