package app.core;

/** A navigation target handed to a callback (DispatchAction case 15). */
public interface Destination {
}
