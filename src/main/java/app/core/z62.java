package app.core;

import java.lang.ref.SoftReference;

/** GUESS: the per-class holder SoftRefClassValue creates; a is the soft reference it keeps. */
public final class z62 {
    public SoftReference a;
}
