/*
 * Holds one Payload, created with the holder and never replaced.
 */
package app.core;

public final class DataHolder {
    public final Payload payload = new Payload();
}
