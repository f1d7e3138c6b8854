/*
 * Stores the arguments of one SettingsItem call and replays them whenever the composer invokes the
 * lambda. The fields follow constructor order, so subtitle holds the VisualTransformation, colors
 * the InteractionSource, shape the PaddingValues, elevation the TextFieldColors and border the
 * composable. The first fourteen fields are passed back to SettingsItem by position, so their
 * order must match its parameters.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The restart lambda of material3's CommonDecorationBox (SettingsItemKt.SettingsItem); the field
 * names are the hand-renamer's, the types are the decoration box's.
 * A two-argument composable lambda that captures every SettingsItem argument and replays them on
 * invoke.
 */
public final class SettingsItemContent extends Lambda implements Function2 {
    public final String title;
    public final Function2 leadingIcon;
    public final VisualTransformation subtitle;
    public final Function2 trailingIcon;
    public final Function2 onClick;
    public final Function2 onLongClick;
    public final Function2 onSecondaryClick;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final InteractionSource colors;
    public final PaddingValues shape;
    public final TextFieldColors elevation;
    public final ComposableLambda border;
    public final int paddingStart;
    public final int paddingEnd;

    /**
     * The parameters function2, function3 and function4 become onClick, onLongClick and
     * onSecondaryClick. The two trailing ints become paddingStart and paddingEnd, which invoke
     * passes through AppUiHelpers.spreadBits as SettingsItem's last two int arguments.
     */
    public SettingsItemContent(String title, Function2 leadingIcon, VisualTransformation subtitle, Function2 trailingIcon,
                        Function2 function2, Function2 function3, Function2 function4, boolean enabled,
                        boolean selected, boolean visible, InteractionSource suspendSink, PaddingValues cornerShape, TextFieldColors elevation,
                        ComposableLambda composable, int paddingStart, int paddingEnd) {
        super(2);
        this.title = title;
        this.leadingIcon = leadingIcon;
        this.subtitle = subtitle;
        this.trailingIcon = trailingIcon;
        this.onClick = function2;
        this.onLongClick = function3;
        this.onSecondaryClick = function4;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.colors = suspendSink;
        this.shape = cornerShape;
        this.elevation = elevation;
        this.border = composable;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object composer, Object p1) {
        Composer composer2 = (Composer) composer;
        ((Number) p1).intValue();
        // The ints come from the stored fields, not from p1. paddingStart has its lowest bit set
        // before spreading (for example, 4 becomes 5), and paddingEnd is spread unchanged.
        int s = AppUiHelpers.spreadBits(this.paddingStart | 1);
        int u = AppUiHelpers.spreadBits(this.paddingEnd);
        // The composer is passed after the fourteen stored arguments and before the two spread
        // ints.
        SettingsItemKt.SettingsItem(this.title, this.leadingIcon, this.subtitle, this.trailingIcon, this.onClick, this.onLongClick,
                this.onSecondaryClick, this.enabled, this.selected, this.visible, this.colors, this.shape,
                this.elevation, this.border, composer2, s, u);
        return Unit.INSTANCE;
    }
}
