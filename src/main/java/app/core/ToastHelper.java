/*
 * Passes messages to Toaster2.show, which posts a short toast on the main thread.
 */
package app.core;

public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(String message) {
        Toaster2.show(message);
    }
}
