package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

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

    /**
     * Spacer(Modifier.height(height)), then ends the replace group the caller opened (an outlined
     * pair of calls; the flag is the minified end-group call's argument, false = endReplaceGroup).
     */
    public static void spacerAndEndGroup(Modifier modifier, float height, Composer composer, boolean flag) {
        ContentContainer.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, height));
        composer.endReplaceGroup();
    }

    /** The cloud-sync dialog's first button label, "保存到云端" (SyncAction 2: TaskDispatcher 21, the push). */
    public static final kotlin.jvm.functions.Function3 primaryLabel = new ButtonContent(26);
    /** The cloud-sync dialog's second button label, "立即同步" (SyncAction 3: TaskDispatcher 22, CloudSync.sync). */
    public static final kotlin.jvm.functions.Function3 secondaryLabel = new LabeledButtonContent(4);

    /**
     * Spacer(spacerModifier.height(height)), then returns modifier.fillMaxWidth(fraction) for the row
     * that follows (ChatScreenLambda). GUESS: an outlined pair of calls; the body is not in the first commit.
     */
    public static Modifier spaceAndFillWidth(Modifier spacerModifier, float height, Composer composer, Modifier modifier, float fraction) {
        ContentContainer.spacer(composer, androidx.compose.foundation.layout.c.g(spacerModifier, height));
        return androidx.compose.foundation.layout.c.e(modifier, fraction);
    }

    /**
     * Opens a replace group with key, then Spacer(modifier.height(height)) (ChatScreenLambda; the caller
     * closes the group). GUESS: an outlined pair of calls; the body is not in the first commit.
     */
    public static void startGroupWithSpacer(Composer composer, int key, Modifier modifier, float height, Composer spacerComposer) {
        composer.startReplaceGroup(key);
        ContentContainer.spacer(spacerComposer, androidx.compose.foundation.layout.c.g(modifier, height));
    }
}
