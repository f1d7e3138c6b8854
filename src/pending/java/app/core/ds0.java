package app.core;

import java.util.Set;

/**
 * Settings source with no entries: isEmpty is always true and every lookup returns null.
 */
public final class ds0 implements SettingsSource {
    public static final ds0 INSTANCE = new ds0();

    @Override
    public final Set getNames() {
        return ls0.a;
    }

    @Override
    public final String getValue(String name) {
        sg1.s("name", name);
        // Nothing is stored, so every name yields null.
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void writeTo(u21 action) {
        Dispatch.forEachEntry(this, (EntryVisitor) action);
    }

    @Override
    public final String toString() {
        return "Headers " + ls0.a;
    }
}
