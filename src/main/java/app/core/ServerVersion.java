package app.core;

/**
 * Outcome of pushing the local sync blob to the server: PushVersion (accepted, new version),
 * PushConflict (the server holds a newer snapshot) or PushError (message to show). The same
 * outcome is also known as PushResult.
 */
public abstract class ServerVersion {
}
