/*
 * Holds one EmptyMarker given at construction; no methods are declared here.
 */
package app.core;

public final class ServiceHolder implements ServiceContract {
    public final EmptyMarker marker;

    public ServiceHolder(EmptyMarker emptyMarker) {
        this.marker = emptyMarker;
    }
}
