/*
 * Stand-in for the JSON object class bundled in the Alipay payment SDK (org.json.alipay.b), a
 * billing SDK that can't be had here. It is Android's org.json.JSONObject under the SDK's name,
 * with only the members the app calls.
 */
package org.json.alipay;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class b extends JSONObject {
    /** Parses json, which must be a JSON object. */
    public b(String json) throws JSONException {
        super(json);
    }

    /** Copies the entries of map. */
    public b(Map<?, ?> map) {
        super(map);
    }

    /** value as a quoted JSON string literal (JSONObject.quote). */
    public static String d(String value) {
        return JSONObject.quote(value);
    }
}
