/*
 * A MarkerInterface implementation with no state or members of its own.
 */
package app.core;

public final class EmptyMarker implements MarkerInterface {
}
