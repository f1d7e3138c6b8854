package app.core;

import org.json.JSONObject;

/**
 * String and hash pieces R8 outlined from the app's code: a number between two texts, the start of
 * a toString builder, data-class hash steps (see HashChain), a one-entry JSON object.
 */
public final class Formatter {
    private Formatter() {
    }

    /** prefix + value + suffix, e.g. (3, "第 ", " 题") gives "第 3 题". */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(int value, String prefix, String suffix) {
        return format(value, prefix, suffix);
    }

    public static String formatWithCode(int value, String prefix, String suffix) {
        return format(value, prefix, suffix);
    }

    public static String formatWithPrefix(int value, String prefix, String suffix) {
        return format(value, prefix, suffix);
    }

    /** prefix + value. */
    public static String formatIntWithLabel(int value, String prefix) {
        return prefix + value;
    }

    /** A StringBuilder holding first + a + second + b + third. */
    public static StringBuilder startBuilder(int a, int b, String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(a);
        sb.append(second);
        sb.append(b);
        sb.append(third);
        return sb;
    }

    public static StringBuilder formatFields(int a, int b, String first, String second, String third) {
        return startBuilder(a, b, first, second, third);
    }

    /** Appends Color.toString() of the packed colour, then text. */
    public static void appendColor(long color, StringBuilder sb, String text) {
        sb.append(ColorStrings.of(color));
        sb.append(text);
    }

    /** Appends a, first, b, second. */
    public static void appendAll(StringBuilder sb, Object a, String first, Object b, String second) {
        sb.append(a);
        sb.append(first);
        sb.append(b);
        sb.append(second);
    }

    /** Appends text then c; returns sb. */
    public static StringBuilder appendStringChar(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb;
    }

    /** new JSONObject().put(key, value). */
    public static JSONObject jsonOf(String key, Object value) {
        return JsonBuilders.objectOf(key, value);
    }

    public static int hashInt(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    public static int hashWithInt(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    public static int mixHash(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    public static int combineHash(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    public static int combineHash(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }

    public static int hashString(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }

    public static int hashWithString(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }
}
