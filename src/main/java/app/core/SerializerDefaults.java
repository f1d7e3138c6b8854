package app.core;

/** GUESS: the shared instance ModuleConstants holds; no member of it is called. */
public final class SerializerDefaults {
}
