package app.core;

public final class Toaster {
    private Toaster() {
    }

    public static void show(String message) {
        Toaster2.show(message);
    }
}
