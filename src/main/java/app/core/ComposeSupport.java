package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeSupport {
    /** Spacer(modifier), see ContentContainer.spacer. */
    public static void spacer(Composer composer, Modifier modifier) {
        ContentContainer.spacer(composer, modifier);
    }

    /**
     * material3 Button without an interactionSource (bit 8 of defaults, the real parameter's place,
     * is set for it); changed and defaults follow the real Button's parameter positions.
     */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, ButtonScope.content(content),
                composer, changed, defaults | 0x100);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 rememberLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }
}
