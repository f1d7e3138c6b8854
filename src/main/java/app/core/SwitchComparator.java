package app.core;

import java.util.Comparator;

/**
 * A comparator by kind. Kind 8 (CrashReporter's report files, the only kind called) orders
 * FilePaths by name, as SortComparator 3 does; report names are timestamps, so oldest first.
 */
public final class SwitchComparator implements Comparator {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return new SortComparator(3).compare(a, b);
    }
}
