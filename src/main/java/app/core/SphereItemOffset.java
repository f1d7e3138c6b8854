package app.core;

/**
 * A word's place on the word sphere (UiHelpers.computeSphereItemOffset; WindSimulationFrame reads
 * depth). GUESS: the first commit only shows the depth field.
 */
public final class SphereItemOffset {
    public final float x;
    public final float y;
    public final float depth;

    public SphereItemOffset(float x, float y, float depth) {
        this.x = x;
        this.y = y;
        this.depth = depth;
    }
}
