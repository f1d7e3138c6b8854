package app.core;

import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * foundation's ConsumedInsetsModifier(block) under the name ScopedLambda's composed factory (the
 * factory of onConsumedWindowInsetsChanged, same group key -1608161351) remembers. The real class is
 * file-private, so this Modifier delegates to the real Modifier.onConsumedWindowInsetsChanged(block).
 */
public final class RememberedBlock implements Modifier {
    private final Modifier modifier;

    public RememberedBlock(Function1 block) {
        this.modifier = WindowInsetsPaddingKt.onConsumedWindowInsetsChanged(Modifier.Companion, block);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier.all(predicate);
    }
}
