package app.core;

/**
 * GUESS: the service interface ServiceLoaderAction loads providers of; no member is used.
 */
public interface LoadableService {
}
