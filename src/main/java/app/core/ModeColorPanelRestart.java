package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ChipStyles.ModeColorPanel's restart: replays it with the caller's changed flags, forced. The
 * first commit's restart is LambdaWrapper kind 11, whose branch names it Chips.filterChip and casts
 * the content to ContentLambda; the home root's content is a plain composable lambda.
 */
public final class ModeColorPanelRestart implements Function2 {
    public final int changed;
    public final Scope scope;
    public final Function2 content;

    public ModeColorPanelRestart(int changed, Scope scope, Function2 content) {
        this.changed = changed;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ChipStyles.ModeColorPanel(this.scope, this.content, (Composer) composer, AppUiHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
