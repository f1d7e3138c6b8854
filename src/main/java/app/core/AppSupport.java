package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** A new JSON object holding one entry (Outlined.jsonWith). */
public final class AppSupport {
    public static JSONObject jsonObjectOf(String key, Object value) throws JSONException {
        return Outlined.jsonWith(key, value);
    }
}
