package app.core;

/** prefix + value + suffix. */
public final class ConcatUtils {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
