package app.core;

/** mapCapacity under another app name; delegates to Lists. */
public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return Lists.mapCapacity(expectedSize);
    }
}
