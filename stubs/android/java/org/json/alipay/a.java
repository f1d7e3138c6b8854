/*
 * Stand-in for the JSON array class bundled in the Alipay payment SDK (org.json.alipay.a), a
 * billing SDK that can't be had here. It is Android's org.json.JSONArray under the SDK's name, with
 * only the constructors the app calls.
 */
package org.json.alipay;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

public class a extends JSONArray {
    /** Parses json, which must be a JSON array. */
    public a(String json) throws JSONException {
        super(json);
    }

    /** Wraps each value of values. */
    public a(Collection<?> values) {
        super(values);
    }
}
