package app.core;

/** The app's storage object (AppStorage) under the type name BookDeleteTask holds it by. */
public interface StorageBackend {
}
