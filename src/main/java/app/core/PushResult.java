package app.core;

/** ServerVersion under the name the push code uses. */
public abstract class PushResult extends ServerVersion {
}
