package app.core;

import java.io.Closeable;

public abstract class KeyedCloseable extends ContextElement implements Closeable, AutoCloseable {
    static {
        // Runs once at class initialisation, before any subclass is constructed.
        sg1.s("baseKey", ContextElement.KEY);
    }
}
