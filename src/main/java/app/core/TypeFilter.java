package app.core;

/**
 * GUESS: written from its one subclass (SameTypeFilter): a filter that says whether an element is
 * accepted.
 */
public abstract class TypeFilter {

    public abstract boolean accepts(Object element);
}
