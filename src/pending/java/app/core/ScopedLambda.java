package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScopedLambda extends Lambda implements Function3 {
    public final int variant;
    public final Function1 block;

    public ScopedLambda(Function1 function1, int i) {
        super(3);
        this.variant = i;
        this.block = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Forwards the current change's position to block, wrapped in PackedOffset.
        switch (this.variant) {
            case 0:
                PointerChange previous = (PointerChange) obj;
                PointerChange current = (PointerChange) obj2;
                long offset = ((PackedOffset) obj3).value;
                long position = current.position;
                this.block.invoke(new PackedOffset(position));
                return Unit.INSTANCE;
            default:
                Modifier composeModifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // Remembers one RememberedBlock per block. It is rebuilt only when block changes
                // or nothing is remembered yet, so otherwise the same instance is returned. The
                // replaceable group must stay balanced by the end call.
                composer.startReplaceableGroup(-1608161351);
                Function1 function1 = this.block;
                boolean zChanged = composer.changed(function1);
                Object objRememberedValue = composer.rememberedValue();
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
