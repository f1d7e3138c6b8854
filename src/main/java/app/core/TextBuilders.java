/*
 * Exposes two prompt-building helpers that hand their arguments unchanged to Outlined and return
 * its result.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** AiClient's prompt builders: the same as Outlined's. */
public final class TextBuilders {
    public static JSONObject jsonPair(String key, Object value) throws JSONException {
        return Outlined.jsonWith(key, value);
    }

    /**
     * Argument order and types match Outlined.intPair exactly.
     */
    public static StringBuilder countLine(int first, int second, String prefix, String middle, String suffix) {
        return Outlined.intPair(first, second, prefix, middle, suffix);
    }
}
