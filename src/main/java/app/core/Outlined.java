package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** String and JSON builders of QuestionParser's prompts. */
public final class Outlined {
    /** A new JSON object holding one entry. */
    public static JSONObject jsonWith(String key, Object value) throws JSONException {
        return new JSONObject().put(key, value);
    }

    /** prefix, first, middle, second and suffix appended to a new builder, which the caller goes on appending to. */
    public static StringBuilder intPair(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /** prefix + value + suffix. */
    public static String intBetween(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
