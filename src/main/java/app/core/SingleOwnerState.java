package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.modifier.ModifierLocal;

/**
 * Bound to one owner, compared by identity. Resolving with any other owner fails the state check,
 * and the value starts as null.
 * (Compose ui's SingleLocalMap over real ModifierLocal keys; its base ModifierLocalMap is sealed, so
 * this copy can't be a subtype of it.)
 */
public final class SingleOwnerState extends Ranges {
    public final ModifierLocal owner;
    public final MutableState valueHolder;

    public SingleOwnerState(ModifierLocal owner) {
        this.owner = owner;
        this.valueHolder = ChapterPanel.createStateFlow(null);
    }

    public final Object resolve(ModifierLocal owner) {
        if (owner != this.owner) {
            Preconditions.checkState("Check failed.");
        }
        Object value = this.valueHolder.getValue();
        if (value == null) {
            return null;
        }
        return value;
    }

    public final boolean isOwner(ModifierLocal owner) {
        return owner == this.owner;
    }
}
