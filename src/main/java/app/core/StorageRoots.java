package app.core;

/** AppStorage (the app's storage directories object) under the name BookDeleteTask reads it by. */
public final class StorageRoots {
    private StorageRoots() {
    }

    public static final StorageBackend defaultBackend = AppStorage.INSTANCE;
}
