package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Body of the overlay that DisposableEffectAction puts into ContentSlot.current for StatusLabel:
 * reads the title, subtitle, dismiss action, header, list and bottom bar from StatusLabel's state
 * holders and draws StatusSheet. Only kind 0 is built (kind 1 has no caller).
 */
public final class StateConfig implements Function2 {
    public final MutableState title;
    public final MutableState subtitle;
    public final MutableState onDismiss;
    public final MutableState header;
    public final MutableState list;
    public final MutableState bottomBar;
    public final int kind;

    public StateConfig(MutableState title, MutableState subtitle, MutableState onDismiss, MutableState header, MutableState list, MutableState bottomBar, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
        this.header = header;
        this.list = list;
        this.bottomBar = bottomBar;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        StatusSheetKt.StatusSheet((String) this.title.getValue(), (String) this.subtitle.getValue(), (Function0) this.onDismiss.getValue(), (Function2) this.header.getValue(), (Function2) this.list.getValue(), (Function2) this.bottomBar.getValue(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
