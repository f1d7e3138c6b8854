/*
 * Three-argument callback whose behaviour depends on variant: 0 passes a pointer change's position
 * on to block, and any other value runs inside a Composer and returns a RememberedBlock built
 * around block.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScopedLambda extends Lambda implements Function3 {
    public final int variant;
    public final Function1 block;

    /**
     * variant selects the branch in invoke; block is the function both branches work with.
     */
    public ScopedLambda(Function1 function1, int i) {
        super(3);
        this.variant = i;
        this.block = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Forwards the current change's position to block, wrapped in PackedOffset.
        // Variant 0 is foundation's detectDragGestures onDragStart adapter (slopTriggerChange.position);
        // variant 1 is the composed factory of foundation's onConsumedWindowInsetsChanged.
        switch (this.variant) {
            case 0:
                PointerInputChange previous = (PointerInputChange) obj;
                PointerInputChange current = (PointerInputChange) obj2;
                long offset = OffsetBoxes.packed(obj3);
                long position = OffsetBoxes.position(current);
                this.block.invoke(OffsetBoxes.box(position));
                return Unit.INSTANCE;
            default:
                Modifier composeModifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // The replaceable group's start and end must pair on every path, so the remembered
                // lookup sits between them.
                composer.startReplaceableGroup(-1608161351);
                Function1 function1 = this.block;
                boolean zChanged = composer.changed(function1);
                Object objRememberedValue = composer.rememberedValue();
                // A new RememberedBlock is made and stored only when block differs from the one
                // seen in the last composition or nothing is remembered yet; otherwise the same
                // instance is returned across recompositions.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new RememberedBlock(function1);
                    composer.updateRememberedValue(objRememberedValue);
                }
                RememberedBlock rememberedBlock = (RememberedBlock) objRememberedValue;
                composer.endReplaceableGroup();
                return rememberedBlock;
        }
    }
}
