package app.core;

/** The result of measuring a layout (MeasurePolicy.measure). */
public interface LayoutInfo {
}
