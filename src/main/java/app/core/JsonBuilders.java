/*
 * Stateless static helpers: single-entry JSONObject builders, strings built around an int, the end
 * of a composable content call, and hash-combining steps. Most methods are extra names that
 * forward to objectOf, Formatter.format or HashChain, so every name in one group gives the same
 * result for the same arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pieces R8 outlined from the app's code: a one-entry JSON object, a number between two texts (see
 * Formatter), data-class hash steps (see HashChain), the call of a box's content.
 */
public final class JsonBuilders {
    private JsonBuilders() {
    }

    /** new JSONObject().put(key, value). */
    public static JSONObject objectOf(String key, Object value) {
        // JSONObject.put declares the checked JSONException, thrown for example on a NaN or
        // infinite number, so it is wrapped in a RuntimeException and callers need no throws
        // clause.
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONObject objectWith(String key, Object value) {
        return objectOf(key, value);
    }

    public static JSONObject jsonOf(String key, Object value) {
        return objectOf(key, value);
    }

    /**
     * Same single-entry object as objectOf; nothing in it looks at any collection.
     */
    public static JSONObject defaultForEmptyCollection(String key, Object value) {
        return objectOf(key, value);
    }

    /** prefix + value + suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return Formatter.format(value, prefix, suffix);
    }

    /** prefix + value. */
    public static String concat(int value, String prefix) {
        // Java string concatenation prints the int in decimal: prefix "Page " and 7 give "Page 7".
        return prefix + value;
    }

    /** first + a + second + b, e.g. "Index > length: 5, 3". */
    public static String concat(String first, String second, int a, int b) {
        // Output order differs from parameter order: a goes after first, and b goes after second.
        return first + a + second + b;
    }

    public static String format(int value, String prefix, String suffix) {
        return Formatter.format(value, prefix, suffix);
    }

    public static String joinNumber(int value, String prefix, String suffix) {
        return Formatter.format(value, prefix, suffix);
    }

    public static String formatCount(int value, String prefix, String suffix) {
        return Formatter.format(value, prefix, suffix);
    }

    public static String pageLabel(int value, String prefix, String suffix) {
        return Formatter.format(value, prefix, suffix);
    }

    /** name + index, the label of the index-th item's animation. */
    public static String indexedKey(int index, String name) {
        // No separator is added, so "item1" with 2 and "item" with 12 both give "item12".
        return name + index;
    }

    /** content(composer, changed), then the end of the node (isNode) or of the replace group. */
    public static void invokeContent(int changed, Function2 content, Composer composer, boolean isNode) {
        // changed is boxed to Integer because content is called through the generic Function2
        // interface.
        content.invoke(composer, Integer.valueOf(changed));
        // The end call must match what the caller began, endNode for a node and endReplaceGroup
        // for a replace group, or the composer's group nesting breaks.
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /**
     * Argument order differs by type: the int steps take the value first, while the String and
     * long steps take the accumulator and factor first.
     */
    public static int hashWithInt(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    public static int hashInt(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    public static int combineInt(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    public static int mixInt(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    public static int i(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }

    public static int hashString(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }

    public static int hashWithString(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }

    public static int mixString(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }

    public static int hashLong(int acc, int factor, long value) {
        return HashChain.hashLong(acc, factor, value);
    }
}
