package app.core;

/** ktor pipeline phases: q is the phase SharedHelper.d intercepts. */
public final class ia1 {
    public static final Object q = new Object();
}
