package app.core;

/** One character's metrics in ItemData.scores; value is its width (averageScore counts values > 0). */
public final class Sample {
    public float value;
}
