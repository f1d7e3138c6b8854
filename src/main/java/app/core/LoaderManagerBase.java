package app.core;

import java.io.PrintWriter;

/**
 * androidx.loader LoaderManager (androidx.loader is not served): the base LoaderManager extends,
 * with the one member it overrides.
 */
public abstract class LoaderManagerBase {
    public abstract void dump(String prefix, PrintWriter writer);
}
