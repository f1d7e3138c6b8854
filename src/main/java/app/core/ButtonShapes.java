package app.core;

import androidx.compose.ui.graphics.Shape;

/** FileIo.appButton's default shape: material3's button shape (FilledButtonTokens' full corner, a pill). */
public final class ButtonShapes {
    public static final Shape DEFAULT = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();

    private ButtonShapes() {
    }
}
