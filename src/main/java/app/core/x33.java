package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** RowScope (the minified name of the same scope as ButtonScope). */
public interface x33 extends ButtonScope {
    /** The Row's scope; its members are RowScopeInstance's. */
    x33 INSTANCE = new x33() {
    };

    /** Modifier.weight(1f) in a Row (the spacers that push the header's title to the middle). */
    static Modifier a() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
    }
}
