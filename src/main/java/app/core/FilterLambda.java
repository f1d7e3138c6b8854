/*
 * Compose lambda body for the reading-range section: it draws SpeechRangeCards from the stats map
 * and range state, or skips its group when the composer says nothing needs redrawing.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The reading-range section's body (SpeechDialogContent), see SpeechDialogActionsKt.SpeechRangeCards. */
public final class FilterLambda implements Function3 {
    public final ChunkPair rangeStats;
    public final Map stats;
    public final MutableState range;

    public FilterLambda(ChunkPair rangeStats, Map stats, MutableState range) {
        this.rangeStats = rangeStats;
        this.stats = stats;
        this.range = range;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
        // changed 16 may skip, while 17 always runs.
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            SpeechDialogActionsKt.SpeechRangeCards(this.stats, this.range, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
