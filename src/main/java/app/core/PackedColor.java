package app.core;

/** Compose's boxed Color under the app name PackedColor (copyWithAlpha comes from Color). */
public class PackedColor extends Color {
    public PackedColor(long value) {
        super(value);
    }
}
