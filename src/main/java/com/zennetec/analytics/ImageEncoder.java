package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A recorded measurement that encodes itself into the session payload (the performance traces).
 */
public interface ImageEncoder {
    JSONObject encode() throws JSONException;
}
