package app.core;

/** Something that says whether it is enabled (BooleanSourceAdapter). */
public interface EnabledSource {
    boolean isEnabled();
}
