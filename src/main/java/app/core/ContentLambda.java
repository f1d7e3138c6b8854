/*
 * A two-argument composable lambda that stores the arguments for one of three button-style
 * composables and replays them when invoked with a Composer. kind picks the target. Kind 0 calls
 * StudyScreenKt.AnimatedPanel with an Action, kind 1 calls AppUtils2.elevatedButton with a
 * vertical arrangement and a horizontal alignment, and kind 2 calls AppUtils2.buttonSurface with
 * the horizontal and vertical pair instead. The untyped fields hold different types per kind and
 * are cast in invoke, so each constructor and its branch must agree on what goes in each slot.
 */
package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    /**
     * content holds an Action for kind 0 and a LazyListState for kinds 1 and 2.
     */
    public final Object content;
    public final Modifier layout;
    public final PaddingValues measurePolicy;
    /**
     * state holds a Shape for kind 0, a vertical arrangement for kind 1, and a horizontal
     * arrangement for kind 2.
     */
    public final Object state;
    /**
     * scrollState holds ButtonColors for kind 0 and the alignment for kinds 1 and 2. style and
     * colors likewise switch between elevation or border and fling or overscroll values.
     */
    public final Object scrollState;
    public final Object style;
    public final boolean enabled;
    public final Object colors;
    public final Function overlay;
    /**
     * flags gets its low bit set and goes through AppUiHelpers.spreadBits before each call.
     * extraFlags is passed on unchanged.
     */
    public final int flags;
    public final int extraFlags;
    public final int kind;

    @Override
    public final Object invoke(Object composer2Obj, Object changedObj) {
        Object contentComposable;
        Unit unit;
        int root = this.kind;
        Composer value2 = (Composer) composer2Obj;
        ((Number) changedObj).intValue();
        switch (root) {
            case 1:
                contentComposable = this.content;
                unit = Unit.INSTANCE;
                LazyListState builder2 = (LazyListState) contentComposable;
                Arrangement.Vertical contentAlignment2 = (Arrangement.Vertical) state;
                Alignment.Horizontal contentPadding2 = (Alignment.Horizontal) scrollState;
                FlingBehavior view2 = (FlingBehavior) style;
                OverscrollEffect action2 = (OverscrollEffect) colors;
                Function1 shape2 = (Function1) overlay;
                int root2 = flags;
                int i = this.extraFlags;
                // flags | 1 forces bit 0 on, whatever value was stored. For example, a stored 6
                // becomes 7 before spreadBits.
                int spreadFlags2 = AppUiHelpers.spreadBits(root2 | 1);
                AppUtils2.elevatedButton((Modifier) layout,
                        builder2,
                        measurePolicy,
                        contentAlignment2,
                        contentPadding2,
                        view2,
                        enabled,
                        action2,
                        shape2,
                        value2,
                        spreadFlags2,
                        i);
                return unit;
            case 2:
            // Kind 2 and any kind other than 0 and 1 land here. The casts expect a horizontal
            // arrangement and a vertical alignment, the reverse of case 1.
            default:
                contentComposable = this.content;
                unit = Unit.INSTANCE;
                LazyListState builder = (LazyListState) contentComposable;
                Arrangement.Horizontal contentAlignment = (Arrangement.Horizontal) state;
                Alignment.Vertical contentPadding = (Alignment.Vertical) scrollState;
                FlingBehavior view = (FlingBehavior) style;
                OverscrollEffect action = (OverscrollEffect) colors;
                Function1 shape = (Function1) overlay;
                int root3 = flags;
                int j = this.extraFlags;
                int spreadFlags3 = AppUiHelpers.spreadBits(root3 | 1);
                AppUtils2.buttonSurface(layout,
                        builder,
                        measurePolicy,
                        contentAlignment,
                        contentPadding,
                        view,
                        enabled,
                        action,
                        shape,
                        value2,
                        spreadFlags3,
                        j
                );
                return unit;
            case 0:
                Unit unit2 = Unit.INSTANCE;
                Shape value = (Shape) this.state;
                ButtonColors inputStr = (ButtonColors) this.scrollState;
                ButtonElevation value3 = (ButtonElevation) this.style;
                BorderStroke validator = (BorderStroke) this.colors;
                Function3 direction = (Function3) this.overlay;
                int root4 = flags;
                int j2 = this.extraFlags;
                int spreadFlags4 = AppUiHelpers.spreadBits(root4 | 1);
                StudyScreenKt.AnimatedPanel((Action) content,
                        layout,
                        enabled,
                        value,
                        inputStr,
                        value3,
                        validator,
                        measurePolicy,
                        direction,
                        value2,
                        spreadFlags4,
                        j2
                );
                return unit2;
        }
    }

    /**
     * This constructor always produces kind 0, storing the Action, its shape, colours, elevation,
     * border and a Function3 content.
     */
    public ContentLambda(Action content, Modifier layout, boolean enabled, Shape state, ButtonColors scrollState, ButtonElevation style, BorderStroke colors, PaddingValues measurePolicy, Function3 overlay, int flags, int extraFlags) {
        super(2);
        this.kind = 0;
        this.content = content;
        this.layout = layout;
        this.enabled = enabled;
        this.state = state;
        this.scrollState = scrollState;
        this.style = style;
        this.colors = colors;
        this.measurePolicy = measurePolicy;
        this.overlay = overlay;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * This constructor stores the caller's kind. Pass 1 for the vertical branch or 2 for the
     * horizontal one, and make the state and scrollState types match that choice.
     */
    public ContentLambda(Modifier layout, LazyListState content, PaddingValues measurePolicy, Object state, Object scrollState, FlingBehavior style, boolean enabled, OverscrollEffect colors, Function1 overlay, int flags, int extraFlags, int kind) {
        super(2);
        this.kind = kind;
        this.layout = layout;
        this.content = content;
        this.measurePolicy = measurePolicy;
        this.state = state;
        this.scrollState = scrollState;
        this.style = style;
        this.enabled = enabled;
        this.colors = colors;
        this.overlay = overlay;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
