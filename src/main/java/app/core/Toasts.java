/*
 * Another static alias for Toaster2.show, so any thread may call it.
 */
package app.core;

public final class Toasts {
    private Toasts() {
    }

    public static void show(String message) {
        Toaster2.show(message);
    }
}
