/*
 * Value object for text-to-speech settings: an effect, a gender string that may be null, and an
 * integer rate, with equality over all three.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class TtsSettings {
    public final AccountTier effect;
    public final String gender;
    public final int rate;

    /**
     * Only effect is null-checked; gender may be null and is compared with a null-safe equality.
     */
    public TtsSettings(AccountTier effect, String gender, int rate) {
        Intrinsics.checkNotNullParameter(effect, "effect");
        this.effect = effect;
        this.gender = gender;
        this.rate = rate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsSettings)) {
            return false;
        }
        TtsSettings ttsSettings = (TtsSettings) obj;
        // effect is compared with ==, by reference, while gender uses Intrinsics.areEqual.
        return this.effect == ttsSettings.effect && Intrinsics.areEqual(this.gender, ttsSettings.gender) && this.rate == ttsSettings.rate;
    }

    public final int hashCode() {
        // The hash combines rate, effect and gender, so equal settings hash alike.
        return Integer.hashCode(this.rate) + JsonBuilders.mixString(this.effect.hashCode() * 31, 31, this.gender);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TtsSettings(effect=");
        sb.append(this.effect);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", rate=");
        return MiscUtils.appendIntString(sb, this.rate, ")");
    }
}
