/*
 * Holds the arguments for one panel show call and replays them when Compose invokes it with a
 * Composer and an int. The constructor that is called fixes mode, and invoke uses mode to pick the
 * show call and to decide how input is cast back. On each call, startIndex and endIndex are turned
 * into the two trailing int arguments before the panel is shown.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Re-invokes a panel's show with the same captured arguments. Mode 0 shows ActionBarPanel and
 * other modes show ChapterPanel. The two constructors take arguments in different orders but fill
 * the same fields.
 */
public final class ComposeContentLambda extends Lambda implements Function2 {
    /**
     * Only the constructor sets this: 0 means input holds ActionBarItems and 1 means
     * ChapterPanelData. The default branch of invoke handles every value other than 0.
     */
    public final int mode;
    /**
     * This is typed Object so both constructors can share it. The casts in invoke succeed only
     * because each constructor sets mode and input together.
     */
    public final Object input;
    public final Modifier reader;
    public final Controller controller;
    public final PaddingValues session;
    public final FloatSuspendAction rules;
    public final boolean enabled;
    public final EdgeState options;
    public final Store store;
    public final Logger logger;
    public final Function1 onResult;
    /**
     * Neither value is passed to show directly. invoke passes each one through
     * AppUiHelpers.spreadBits first.
     */
    public final int startIndex;
    public final int endIndex;

    public ComposeContentLambda(ActionBarItems items, Modifier modifier, Controller controller, PaddingValues colors, Store store, Logger logger, FloatSuspendAction floatSuspendAction, boolean z, EdgeState edgeState, Function1 action, int i, int i2) {
        // Arity 2 matches Function2's invoke(Object, Object), which Compose calls with the
        // Composer and an int.
        super(2);
        this.mode = 0;
        this.input = items;
        this.reader = modifier;
        this.controller = controller;
        this.session = colors;
        this.store = store;
        this.logger = logger;
        this.rules = floatSuspendAction;
        this.enabled = z;
        this.options = edgeState;
        this.onResult = action;
        this.startIndex = i;
        this.endIndex = i2;
    }

    public ComposeContentLambda(Modifier modifier, Controller controller, ChapterPanelData panelData, PaddingValues colors, FloatSuspendAction floatSuspendAction, boolean z, EdgeState edgeState, Store store, Logger logger, Function1 action, int i, int i2) {
        super(2);
        this.mode = 1;
        this.reader = modifier;
        this.controller = controller;
        this.input = panelData;
        this.session = colors;
        this.rules = floatSuspendAction;
        this.enabled = z;
        this.options = edgeState;
        this.store = store;
        this.logger = logger;
        this.onResult = action;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                // The first argument must be a Composer or the cast throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ActionBarItems actionBarItemsNode = (ActionBarItems) this.input;
                // The low bit is forced on for startIndex only, and endIndex is spread as given.
                // Both fill the last two int parameters of show.
                int iSpreadBits3 = AppUiHelpers.spreadBits(this.startIndex | 1);
                int iSpreadBits4 = AppUiHelpers.spreadBits(this.endIndex);
                ActionBarPanel.show(actionBarItemsNode, this.reader, this.controller, this.session, this.store, this.logger, this.rules, this.enabled, this.options, this.onResult, composer, iSpreadBits3, iSpreadBits4);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ChapterPanelData pagerNode = (ChapterPanelData) this.input;
                // This derives the value the same way as mode 0. For example, startIndex 4 becomes
                // 4 | 1 = 5 before spreading, and startIndex 5 stays 5.
                int iSpreadBits32 = AppUiHelpers.spreadBits(this.startIndex | 1);
                int iSpreadBits42 = AppUiHelpers.spreadBits(this.endIndex);
                // The arguments follow ChapterPanel.show's order, which differs from
                // ActionBarPanel.show's. The captured data goes third here rather than first.
                ChapterPanel.show(this.reader, this.controller, pagerNode, this.session, this.rules, this.enabled, this.options, this.store, this.logger, this.onResult, composer3, iSpreadBits32, iSpreadBits42);
                // Function2 must return an Object, so both branches return Unit rather than
                // anything from show.
                return Unit.INSTANCE;
            }
        }
    }
}
