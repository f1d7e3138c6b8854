package app.core;

/** GUESS: the type ServiceHolder implements; nothing in the build calls a member of it. */
public interface ServiceContract {
}
