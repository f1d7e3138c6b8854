/*
 * Exposes one shared instance of a class with no other members.
 */
package app.core;

public final class StringType {
    public static final StringType instance = new StringType();
}
