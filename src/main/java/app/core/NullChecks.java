/*
 * Only static forwarders live here, and the private constructor keeps any instance from being
 * made. Three names reach one parameter check and three reach one expression check, so any
 * spelling behaves the same.
 */
package app.core;

/** Kotlin null and equality checks under another app name; each member delegates to Checks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    /**
     * requireParameter, checkParameter and checkNotNullParameter pass the same (name, value) pair
     * to one Checks method; changing one alone would make equal call sites differ.
     */
    public static void requireParameter(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }

    public static void checkParameter(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }

    public static void checkNotNullParameter(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }

    /**
     * Unlike the other checks, it passes only the value, with no name or expression text.
     */
    public static void requireNotNull(Object value) {
        Checks.checkNotNull(value);
    }

    /**
     * This and its two siblings pass the expression text first, then the value.
     */
    public static void checkExpression(String expression, Object value) {
        Checks.checkNotNullExpressionValue(expression, value);
    }

    public static void checkExpressionValue(String expression, Object value) {
        Checks.checkNotNullExpressionValue(expression, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Checks.checkNotNullExpressionValue(expression, value);
    }
}
