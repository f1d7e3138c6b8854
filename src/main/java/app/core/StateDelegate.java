/*
 * Property delegate whose read ignores the composition-local map. It returns the value of a lazy
 * holder built from the Action given at construction.
 */
package app.core;

import androidx.compose.runtime.PersistentCompositionLocalMap;

public final class StateDelegate implements PropertyDelegate {
    public final SynchronizedLazy valueState;

    @Override
    public final Object read(PersistentCompositionLocalMap property) {
        return this.valueState.getValue();
    }

    public StateDelegate(Action initializer) {
        this.valueState = StudyScreenKt.lazyInitializer(initializer);
    }
}
