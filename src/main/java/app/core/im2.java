package app.core;

/**
 * Base of the first-commit path-node copies (LineTo, RelativeVerticalTo): Compose's PathNode is sealed
 * and can't be extended from Java, so its copies share this base, keeping the flags their constructors pass.
 */
public abstract class im2 {
    public final int flags;

    public im2(int flags) {
        this.flags = flags;
    }
}
