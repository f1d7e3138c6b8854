package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A fixed text label as a composable lambda: invoke(composer, changed) for dialog titles and
 * invoke(rowScope, composer, changed) for button contents. See SpeechSectionsKt.ButtonLabel.
 */
public final class LabelContent implements Function2, Function3 {
    public final String text;

    public LabelContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SpeechSectionsKt.ButtonLabel(this.text, (Composer) composer, 0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SpeechSectionsKt.ButtonLabel(this.text, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
