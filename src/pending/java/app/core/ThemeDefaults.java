/*
 * Holds two defaults built once in the static initializer: a SchemeLocal from Payload.DEFAULT and
 * a ShapesLocal.
 */
package app.core;

public abstract class ThemeDefaults {

    static {
        Payload factory = Payload.DEFAULT;
        defaultScheme = new SchemeLocal(factory);
        defaultShapes = new ShapesLocal();
    }

    public static final SchemeLocal defaultScheme;

    public static final ShapesLocal defaultShapes;

}
