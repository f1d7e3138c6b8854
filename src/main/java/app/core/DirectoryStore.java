package app.core;

/**
 * A directory by absolute path (TaskDispatcher kinds 2 and 3: the files and cache directories;
 * nothing builds those kinds). GUESS: nothing reads more than the path.
 */
public final class DirectoryStore {
    public final String path;

    public DirectoryStore(String path) {
        this.path = path;
    }
}
