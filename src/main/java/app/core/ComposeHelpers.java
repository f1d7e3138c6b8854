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
}
