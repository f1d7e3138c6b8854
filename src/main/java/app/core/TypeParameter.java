package app.core;

/** GUESS: the app copy of a type-parameter descriptor that PluginConfigKey implements; no member of it is called. */
public interface TypeParameter {
}
