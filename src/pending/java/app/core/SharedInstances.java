package app.core;

/**
 * Holds one process-wide store of each kind, created when the class is first loaded.
 */
public abstract class SharedInstances {
    public static final PrimaryStore primary = new PrimaryStore();
    public static final SecondaryStore secondary = new SecondaryStore();
}
