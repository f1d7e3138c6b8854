package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.ComposedModifierKt;

public final class ComposeHelpers {
    /** Spacer(modifier), see ContentContainer.spacer. */
    public static void spacer(Composer composer, Modifier modifier) {
        ContentContainer.spacer(composer, modifier);
    }

    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void applyKey(int group, Composer composer, int slot, Function2 block) {
        ComposeUpdaters.applyKeyHash(group, composer, slot, block);
    }

    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void updateKeyHash(int group, Composer composer, int slot, Function2 block) {
        ComposeUpdaters.applyKeyHash(group, composer, slot, block);
    }

    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void applyKeyHash(int group, Composer composer, int slot, Function2 block) {
        ComposeUpdaters.applyKeyHash(group, composer, slot, block);
    }

    /** ComposedModifierKt.materializeModifier: the modifier with its composed parts resolved for this composer. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * Spacer(Modifier.height(height)), then ends the replace group the caller opened (an outlined
     * pair of calls; the flag is the minified end-group call's argument, false = endReplaceGroup).
     */
    public static void spacerAndEndGroup(Modifier modifier, float height, Composer composer, boolean flag) {
        ContentContainer.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, height));
        composer.endReplaceGroup();
    }

    /** The cloud-sync dialog's first button label (SyncAction 2, CloudSync.sync). GUESS: not in the first commit. */
    public static final LabelContent primaryLabel = new LabelContent("\u7acb\u5373\u540c\u6b65");
    /** The cloud-sync dialog's second button label (SyncAction 3). GUESS: not in the first commit. */
    public static final LabelContent secondaryLabel = new LabelContent("\u65ad\u5f00\u4e91\u540c\u6b65");
}
