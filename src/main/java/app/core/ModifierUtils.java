package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/** Modifier helpers under the app's name. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** Modifier.clip(shape). */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** ImageBitmapConfig(config).toBitmapConfig(): the platform Bitmap.Config of a Compose bitmap config. */
    public static android.graphics.Bitmap.Config bitmapConfig(int config) {
        return BitmapConfigs.toBitmapConfig(config);
    }
}
