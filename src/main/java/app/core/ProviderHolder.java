/*
 * Holds one qj1 instance, set once in the constructor.
 */
package app.core;

public final class ProviderHolder {
    public final qj1 provider;

    public ProviderHolder(final qj1 provider) {
        super();
        this.provider = provider;
    }
}
