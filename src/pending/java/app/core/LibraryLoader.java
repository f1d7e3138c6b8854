/*
 * Loads the native library once, when this class is first initialized.
 */
package app.core;

public final class LibraryLoader implements Loadable {
    static {
        NativeLibrary.load();
    }
}
