package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;

/**
 * One callback class serves several unrelated lambdas. kind picks the branch in invoke and fixes
 * how first and second are cast, so kind must match the objects passed in.
 */
/** Kinds of LambdaWrapper moved out: nothing in the build creates them (their renderers are absent). */
abstract class LambdaWrapperLibrary {
    public int kind;
    public Object first;
    public Object second;
    public final Object invoke(Object arg1, Object arg2) {
        final EmptyModifier modifier = EmptyModifier.EMPTY;
        final Object empty = Composer.Companion.getEmpty();
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                Book book = (Book) this.first;
                MutableState editingBook = (MutableState) this.second;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(book);
                    Object action = composer.rememberedValue();
                    // The BookAction is rebuilt when composer.g(book) is true or nothing but the
                    // EMPTY marker is held. Otherwise the stored action is reused.
                    if (changed || action == empty) {
                        action = new BookAction(book, editingBook, 2);
                        composer.updateRememberedValue(action);
                    }
                    BookViews.render((Action) action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 2: {
                final Action action = (Action) first;
                final ContentLambda content = (ContentLambda) second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // arg2 is only unboxed and its value is ignored; a null arg2 throws before this
                // call.
                ErrorPanel.showError(action, content, composer, AppUiHelpers.spreadBits(49));
                return unit;
            }

            case 5: {
                final Modifier panelModifier = (Modifier) first;
                final Action action = (Action) second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ActionPanel.show(panelModifier, action, composer, AppUiHelpers.spreadBits(7));
                return unit;
            }

            case 7: {
                final Integer id = (Integer) this.first;
                final Function1 onPlay = (Function1) this.second;
                final Composer composer = (Composer) arg1;
                final int flags = (Integer) arg2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The | evaluates both checks, so a change to either id or onPlay rebuilds the
                    // PairAction.
                    boolean changed = composer.changed(id) | composer.changed(onPlay);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new PairAction(id, 10, onPlay);
                        composer.updateRememberedValue(onClick);
                    }
                    // A null id is still captured in the PairAction. The third argument records
                    // whether an id is present.
                    Widgets.iconButton((Action) onClick, null, id != null, null, null, null, UiValues.PLAY_CONTENT, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Kinds 8 to 11 and kind 2 only forward first and second to a renderer. The Integer
            // argument is unboxed but unused.
            case 11: {
                final Scope scope = (Scope) this.first;
                final ContentLambda icon = (ContentLambda) this.second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                Chips.filterChip(scope, icon, composer, AppUiHelpers.spreadBits(49));
                return unit;
            }

            case 10: {
                final IconData iconData = (IconData) first;
                final String text = (String) second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                TextKit.iconRow(iconData, text, composer, AppUiHelpers.spreadBits(1));
                return unit;
            }

            case 9: {
                final String label = (String) first;
                final String value = (String) second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                TextKit.labelRow(label, value, composer, AppUiHelpers.spreadBits(1));
                return unit;
            }

            case 8: {
                final OptionData option = (OptionData) this.first;
                final String text = (String) this.second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                TextKit.optionRow(option, text, composer, AppUiHelpers.spreadBits(1));
                return unit;
            }

            // This branch handles every kind not listed above, including values outside 0 to 11.
            default: {
                final ProgressState progress = (ProgressState) this.first;
                final MutableState status = (MutableState) this.second;
                final long currentOffset = (Long) arg1;
                final long total = (Long) arg2;
                double scale = 10;
                // bytes to MB, rounded to one decimal place
                double currentMb = Math.rint(currentOffset / 1.048576E06 * scale) / scale;
                // Example: 3,000,000 bytes / 1,048,576 is about 2.861; times 10 is 28.61, rint
                // gives 29, and 29 / 10 gives 2.9 MB.
                double totalMb = Math.rint(total / 1.048576E06 * scale) / scale;
                // A total of 0 or less gives 0 rather than Infinity or NaN. The fraction is not
                // clamped, so currentOffset above total gives a value over 1.
                float fraction = total > 0L ? (float) currentOffset / total : 0.0F;
                int flag = Flags.DEFAULT;
                progress.setProgress(fraction);
                // The status text is the message prefix followed by the two rounded MB values.
                status.setValue("\u4e0b\u8f7d\u4e2d " + currentMb + " / " + totalMb + " MB");
                return unit;
            }
        }
    }
}
