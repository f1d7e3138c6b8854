package app.core;

import androidx.compose.ui.node.OwnerScope;

/** Compose's OwnerScope; needsRemeasure is its isValidOwnerScope. */
public interface ObserverScope extends OwnerScope {
    boolean needsRemeasure();

    @Override
    default boolean isValidOwnerScope() {
        return needsRemeasure();
    }
}
