/*
 * Abstract StateProvider whose subclasses supply the RootState through getRoot.
 */
package app.core;

public abstract class StateHolder implements StateProvider {
    public abstract RootState getRoot();
}
