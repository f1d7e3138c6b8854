/*
 * invoke takes only the Composer from its arguments, rebuilds the two changed-flag words from the
 * stored ones, and hands the stored argument list to Ids.renderTextField together with that
 * Composer.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The restart lambda of foundation's LazyList (Ids.renderTextField): the field names are the
 * hand-renamer's, the types are LazyList's.
 * Holds every argument of renderTextField, so the same call can be repeated with a new composer.
 * The constructor assigns each argument to the field in the same position, whatever the names
 * suggest.
 */
public final class TextFieldLayout extends Lambda implements Function2 {
    public final Modifier modifier;
    public final LazyListState textStyle;
    public final PaddingValues interactionSource;
    public final boolean enabled;
    public final FlingBehavior keyboardOptions;
    public final boolean singleLine;
    public final OverscrollEffect colors;
    public final Alignment.Horizontal shape;
    public final Arrangement.Vertical visualTransformation;
    public final Alignment.Vertical keyboardActions;
    public final Arrangement.Horizontal decorationBox;
    public final Function1 onValueChange;
    /**
     * The first changed-flags word of the captured call.
     */
    public final int changedFlags1;
    /**
     * The second changed-flags word of the captured call.
     */
    public final int changedFlags2;
    /**
     * Passed to renderTextField unchanged as its last argument.
     */
    public final int defaultFlags;

    public TextFieldLayout(Modifier modifier, LazyListState textStyleSpec, PaddingValues edgeColors, boolean z, FlingBehavior suspendAction, boolean z2, OverscrollEffect edgeState, Alignment.Horizontal shapeSpec, Arrangement.Vertical inputOptions, Alignment.Vertical fractionalValue, Arrangement.Horizontal textFieldDecoration, Function1 function1, int i, int i2, int i3) {
        // Arity 2 matches the Function2 signature of invoke.
        super(2);
        this.modifier = modifier;
        this.textStyle = textStyleSpec;
        this.interactionSource = edgeColors;
        this.enabled = z;
        this.keyboardOptions = suspendAction;
        this.singleLine = z2;
        this.colors = edgeState;
        this.shape = shapeSpec;
        this.visualTransformation = inputOptions;
        this.keyboardActions = fractionalValue;
        this.decorationBox = textFieldDecoration;
        this.onValueChange = function1;
        this.changedFlags1 = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is set on the first word before spreadBits is applied; for example, a stored 6
        // becomes 7. In Compose's changed-flag encoding this marks the replay as forced. The
        // second word goes through spreadBits without that bit.
        int iSpreadBits = AppUiHelpers.spreadBits((this.changedFlags1 | 1));
        int iSpreadBits2 = AppUiHelpers.spreadBits(this.changedFlags2);
        int i = this.defaultFlags;
        // The Composer from p1 takes the place of the original call's composer.
        Ids.renderTextField(this.modifier, this.textStyle, this.interactionSource, this.enabled, this.keyboardOptions, this.singleLine, this.colors, this.shape, this.visualTransformation, this.keyboardActions, this.decorationBox, this.onValueChange, composer, iSpreadBits, iSpreadBits2, i);
        return Unit.INSTANCE;
    }
}
