/*
 * TypeFilter that accepts only ConfigDefaults instances. Every SameTypeFilter equals every other,
 * hence the fixed hash 3, and clone returns a fresh instance.
 */
package app.core;

public final class SameTypeFilter extends TypeFilter {


    @Override
    public final boolean accepts(Object element) {
        if (element instanceof ConfigDefaults) {
            return true;
        }
        return false;

    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SameTypeFilter)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 3;

    }

    @Override
    public final Object clone() {
        return new SameTypeFilter();
    }
}
