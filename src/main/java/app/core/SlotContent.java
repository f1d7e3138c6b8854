package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * GUESS (written from FullScreenListContent: new SlotContent(row) is the content slot of the row's
 * SwipeRevealItem): shows the row content it wraps.
 */
public final class SlotContent implements Function2 {
    public final i60 content;

    public SlotContent(i60 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return content.d((Composer) o, (Integer) o2);
    }
}
