package app.core;

import androidx.compose.ui.graphics.vector.VectorKt;

/** Compose vector defaults under the caller's name: fillType = VectorKt's DefaultFillType. */
public final class VectorDefaults {
    public static final int fillType = VectorKt.getDefaultFillType();

    private VectorDefaults() {
    }
}
