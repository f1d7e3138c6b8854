package app.core;

/** Radix check of Kotlin's Long.toString(radix), see CharUtils.checkRadix. */
public final class RadixUtils {
    private RadixUtils() {
    }

    public static int checkRadix(int radix) {
        return CharUtils.checkRadix(radix);
    }
}
