/*
 * Holds one shared SerializerDefaults instance, created when the class loads.
 */
package app.core;

public abstract class ModuleConstants
 {
    public static final SerializerDefaults DEFAULT = new SerializerDefaults();
}
