/*
 * Converts org.json trees into HashMaps and ArrayLists: toMap and toList call each other through
 * fromJson, so nesting of any depth is walked. It also builds the JSON objects for recorded
 * events, such as pointers, gestures, actions and ANR timings, sharing putRect for their bounds.
 * toJsonArray applies a converter to every element of a collection.
 */
package com.zennetec.analytics.internal.utils;

import android.graphics.Rect;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.AnrBroadcast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Conversions between org.json values and plain maps and lists, and the JSON form of the recorded
 * events that are not {@link JsonSerializable} themselves.
 */
public final class JsonUtils {

    /** Turns one item into its JSON form. */
    public interface JsonConverter<T> {
        /**
         * May return a JSONObject or any other value a JSONArray accepts.
         */
        Object toJson(T item) throws JSONException;
    }

    private JsonUtils() {
    }

    /**
     * Recurses into nested values: {"a":{"b":[1,null]}} becomes a map holding "a" mapped to a map
     * holding "b" mapped to the list [1, null]. HashMap does not keep key order.
     */
    public static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(fromJson(array.get(i)));
        }
        return list;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        // JSONObject.NULL becomes Java null; every other leaf value is returned as it is.
        return value == JSONObject.NULL ? null : value;
    }

    public static JSONObject deepCopy(JSONObject json) throws JSONException {
        // The round trip through text makes every nested object and array a new instance, so
        // changes to the copy leave the source untouched.
        return new JSONObject(json.toString());
    }

    public static JSONArray toJsonArray(Collection<? extends JsonSerializable> items) throws JSONException {
        return toJsonArray(items, JsonSerializable::toJson);
    }

    public static <T> JSONArray toJsonArray(Collection<T> items, JsonConverter<? super T> converter) throws JSONException {
        JSONArray array = new JSONArray();
        // A null collection yields an empty array rather than throwing.
        if (items != null) {
            for (T item : items) {
                array.put(converter.toJson(item));
            }
        }
        return array;
    }

    public static JSONObject toJsonPointer(PointerInfo pointer, long timestamp) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", pointer.getDownId());
        json.put("x", pointer.getUpId());
        json.put("y", pointer.getMoveId());
        // A null value removes the key in org.json, so "phase" is left out when there is no
        // detector.
        json.put("phase", pointer.getDetector() == null ? null : pointer.getDetector().name());
        json.put("timestamp", timestamp);
        return json;
    }

    public static JSONObject toJsonPointerGesture(TouchGestureBroadcast gesture) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", gesture.getMode().name());
        json.put("timestamp", gesture.getTime());
        json.put("pointers", new JSONArray(gesture.getPointerIds()));
        putRect(json, gesture.getBounds());
        return json;
    }

    public static JSONObject toJsonAction(ActionEvent action) throws JSONException {
        JSONObject json = new JSONObject();
        // As above: with no action type, the "type" key is left out.
        json.put("type", action.getActionType() == null ? null : action.getActionType().name());
        json.put("name", action.getSourceName());
        json.put("class", action.getViewClassName());
        json.put("id", action.getViewId());
        json.put("clickable", action.isClickable());
        json.put("timestamp", action.getTimestamp());
        putRect(json, action.getBounds());
        return json;
    }

    public static JSONObject toJsonListener(AnrBroadcast anr) throws JSONException {
        return anr.toTimingData().toJson();
    }

    /**
     * Writes bounds as [left, top, width, height], so Rect(10, 20, 110, 70) gives [10, 20, 100,
     * 50]. A null rect leaves the "rect" key out.
     */
    private static void putRect(JSONObject json, Rect rect) throws JSONException {
        if (rect != null) {
            json.put("rect", new JSONArray().put(rect.left).put(rect.top).put(rect.width()).put(rect.height()));
        }
    }
}
