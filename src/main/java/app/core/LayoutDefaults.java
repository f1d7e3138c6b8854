/*
 * Holds one shared default Spacing created with the value 4.
 */
package app.core;

public abstract class LayoutDefaults {
    public static final Spacing DEFAULT_SPACING = new Spacing(4);
}
