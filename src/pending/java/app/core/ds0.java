package app.core;

import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings source with no entries: isEmpty is always true and every lookup returns null.
 */
public final class ds0 implements SettingsSource {
    public static final ds0 INSTANCE = new ds0();

    @Override
    public final Set getNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final String getValue(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Nothing is stored, so every name yields null.
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void writeTo(Function2 action) {
        Dispatch.forEachEntry(this, (EntryVisitor) action);
    }

    @Override
    public final String toString() {
        return "Headers " + EmptySet.INSTANCE;
    }
}
