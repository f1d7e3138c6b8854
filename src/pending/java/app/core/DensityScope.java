package app.core;

/**
 * Layout-time context: density, a packed size and the layout direction.
 */
public interface DensityScope {
    Density getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
