package app.core;

/** Compose's throwIllegalArgumentException under its minified name, see Errors.illegalArgument. */
public final class de1 {
    private de1() {
    }

    public static void a(String message) {
        Errors.illegalArgument(message);
    }
}
