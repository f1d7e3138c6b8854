package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class GroupHelpers {
    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void updateKeyHash(int group, Composer composer, int slot, Function2 block) {
        ComposeUpdaters.applyKeyHash(group, composer, slot, block);
    }
}
