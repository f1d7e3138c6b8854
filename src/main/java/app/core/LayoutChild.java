package app.core;

/** The child a MeasurePolicy measures. */
public interface LayoutChild {
}
