/*
 * Abstracts permission, existence and type checks and renaming for one file; isPresent defaults to
 * exists().
 */
package app.core;

public interface FileAccess {
    boolean canRead();

    boolean canWrite();

    boolean exists();

    boolean isExecutable();

    default boolean isPresent() {
        return exists();
    }

    boolean isSymlink();

    void rename(String str);
}
