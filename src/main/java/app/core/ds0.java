/*
 * Shared empty SettingsSource built on ktor's empty Headers. It has no names, returns null for
 * every value and reports itself as empty; writeTo and the remaining Headers members forward to
 * Headers.Empty.
 */
package app.core;

import java.util.List;
import java.util.Set;

import io.ktor.http.Headers;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ds0 implements SettingsSource {
    public static final ds0 INSTANCE = new ds0();

    @Override
    public final Set getNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final String getValue(String name) {
        // A null name still throws here, before the null answer.
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void writeTo(Function2 action) {
        Headers.Companion.getEmpty().forEach(action);
    }

    // Headers members the lowered copy dropped; they answer as ktor's Headers.Empty does.
    @Override
    public final boolean getCaseInsensitiveName() {
        return Headers.Companion.getEmpty().getCaseInsensitiveName();
    }

    @Override
    public final List getAll(String name) {
        return Headers.Companion.getEmpty().getAll(name);
    }

    @Override
    public final Set entries() {
        return Headers.Companion.getEmpty().entries();
    }

    @Override
    public final String toString() {
        // Prints as "Headers []", since Kotlin's EmptySet renders as [].
        return "Headers " + EmptySet.INSTANCE;
    }
}
