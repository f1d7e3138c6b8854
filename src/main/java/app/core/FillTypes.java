package app.core;

/** The vector path fill type default under the caller's name (VectorDefaults.fillType). */
public final class FillTypes {
    public static final int DEFAULT = VectorDefaults.fillType;

    private FillTypes() {
    }
}
