package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class GroupHelpers {
    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void updateKeyHash(int group, Composer composer, int slot, Function2 block) {
        ComposeUpdaters.applyKeyHash(group, composer, slot, block);
    }

    /** startReplaceGroup(key), then Spacer(Modifier.height(height)) (R8's outline of the two calls). */
    public static void spacerInGroup(Composer composer, int key, Modifier modifier, float height, Composer spacerComposer) {
        composer.startReplaceGroup(key);
        ComposeHelpers.spacer(spacerComposer, androidx.compose.foundation.layout.c.g(modifier, height));
    }
}
