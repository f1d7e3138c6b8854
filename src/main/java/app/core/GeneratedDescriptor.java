package app.core;

/** A descriptor built element by element (kotlinx's PluginGeneratedSerialDescriptor.addElement). */
public interface GeneratedDescriptor {
    void addElement(String name, boolean isOptional);
}
