package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * material3 DropdownMenu(expanded, onDismissRequest, modifier, content) as the lowered call passes
 * it (offset, scroll state, properties, shape, colours and elevations at their defaults).
 */
public final class ExpandableSection {
    private ExpandableSection() {
    }

    public static void dropdown(boolean expanded, Function0 onDismiss, Modifier modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, float shadowElevation,
            Object content, Composer composer, int changed) {
        ScreenLambdaSearchJoinsKt.appDropdown(expanded, onDismiss, modifier, content, composer, 0);
    }
}
