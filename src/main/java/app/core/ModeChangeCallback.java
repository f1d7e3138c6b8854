package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tier cards' onSelect (SettingsCardContent side 0): the chosen index picks AccountTier.entries.
 * GUESS: the body is not in the first commit; the voice and rate it captures are left as they are.
 */
public final class ModeChangeCallback implements Function1 {
    public final MutableState tier;
    public final MutableState voice;
    public final Dispatcher rate;

    public ModeChangeCallback(MutableState tier, MutableState voice, Dispatcher rate) {
        this.tier = tier;
        this.voice = voice;
        this.rate = rate;
    }

    @Override
    public final Object invoke(Object index) {
        this.tier.setValue(AccountTier.entries.get(((Number) index).intValue()));
        return Unit.INSTANCE;
    }
}
