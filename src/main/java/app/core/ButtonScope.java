package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * RowScope under the app's name: the receiver of a button's content (material3 Button lays its
 * content out in a Row). Each member does what the Row's own scope (RowScopeInstance) does. The
 * content lambdas cast their receiver to this type, so the button bridges hand them
 * {@link x33#INSTANCE} through {@link #content(Function3)}.
 */
public interface ButtonScope extends RowScope {
    @Override
    default Modifier weight(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    @Override
    default Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        return RowScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    default Modifier alignBy(Modifier modifier, HorizontalAlignmentLine alignmentLine) {
        return RowScopeInstance.INSTANCE.alignBy(modifier, alignmentLine);
    }

    @Override
    default Modifier alignByBaseline(Modifier modifier) {
        return RowScopeInstance.INSTANCE.alignByBaseline(modifier);
    }

    @Override
    default Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        return RowScopeInstance.INSTANCE.alignBy(modifier, alignmentLineBlock);
    }

    /**
     * The full-width modifier of the stacked page buttons (Modifier.fillMaxWidth()). GUESS: the
     * call site only shows a no-arg modifier given to each button of a Start-aligned Column.
     */
    static Modifier buttonModifier() {
        return SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
    }

    /**
     * The button content as the real Button calls it (receiver, composer, changed), run with
     * {@link x33#INSTANCE} as its receiver, the app's name for the Row's scope.
     */
    static Function3 content(Function3 content) {
        return new ButtonContentAdapter(content);
    }
}
