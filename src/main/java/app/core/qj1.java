package app.core;

/** GUESS: the provider a ProviderHolder wraps; no member of it is called. */
public interface qj1 {
}
