package app.core;

/** GUESS: what a StateHolder is; it declares nothing beyond StateHolder's getRoot. */
public interface StateProvider {
}
