package app.core;

import java.util.Set;
import kotlin.jvm.functions.Function2;

/**
 * Ktor StringValues under the app's member names (getNames = names, getValue = get, writeTo =
 * forEach); each default forwards the real member to the app name the implementers declare.
 */
public interface bj3 extends io.ktor.util.StringValues {

    Set getNames();

    String getValue(String name);

    void writeTo(Function2 action);

    @Override
    default Set names() {
        return getNames();
    }

    @Override
    default String get(String name) {
        return getValue(name);
    }

    @Override
    default void forEach(Function2 action) {
        writeTo(action);
    }
}
