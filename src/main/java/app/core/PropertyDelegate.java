package app.core;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ValueHolder;
import androidx.compose.runtime.CompositionLocal;
import kotlin.KotlinNothingValueException;

/**
 * Compose's ValueHolder (a composition local's value source) under the name value-holder copies implement;
 * read is its readValue. A lazy holder can't be provided, as in Compose's LazyValueHolder.
 */
public interface PropertyDelegate extends ValueHolder {
    Object read(PersistentCompositionLocalMap map);

    @Override
    default Object readValue(PersistentCompositionLocalMap map) {
        return read(map);
    }

    @Override
    default ProvidedValue toProvided(CompositionLocal local) {
        ComposerKt.composeRuntimeError("Cannot produce a provider from a lazy value holder");
        throw new KotlinNothingValueException();
    }
}
