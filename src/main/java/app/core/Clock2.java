/*
 * Source of the current time as a long value.
 */
package app.core;

public interface Clock2 {
    long now();
}
