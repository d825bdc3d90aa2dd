/*
 * Forwards calls from JavaScript in a WebView, through methods marked `@JavascriptInterface`, to
 * the matching static methods of `SNAnalytics`. Most methods pass their arguments through
 * unchanged. The `addEvent` forms that take a parameter string first parse it as a JSON object and
 * convert it to a map, because event properties arrive from JavaScript as text.
 */
package com.zennetec.analytics;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class SNAnalyticsJavascriptInterface {
    @JavascriptInterface
    public static void addEvent(String name) {
        SNAnalytics.addEvent(name);
    }

    @JavascriptInterface
    public static void addEvent(String name, String param) {
        // A two-argument call leaves the source null.
        sendAddEvent(name, param, null);
    }

    @JavascriptInterface
    public static void addEvent(String name, String param, String screenName) {
        // `screenName` is passed as the source argument of `SNAnalytics.addEvent`.
        sendAddEvent(name, param, screenName);
    }

    @JavascriptInterface
    public static void addScreenAction(String name) {
        SNAnalytics.addScreenAction(name);
    }

    @JavascriptInterface
    public static String generate3rdPartyId(String providerName, boolean useExisting) {
        // The id, or null on failure, is returned to the JavaScript caller.
        return SNAnalytics.generate3rdPartyId(providerName, useExisting);
    }

    /**
     * `param` must be the text of a JSON object. Text such as "[1]" or malformed JSON throws
     * `JSONException`, and the event is dropped with only a debug log.
     */
    private static void sendAddEvent(String name, String param, String screenName) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            SNAnalytics.addEvent(name, JsonUtils.toMap(jsonObject), screenName);
        } catch (JSONException e) {
            Logger.logMessage(Log.DEBUG, "Cannot deserialize event's json parameters");
        }
    }

    @JavascriptInterface
    public static void set3rdPartyId(String type, String value, boolean reset) {
        // The JavaScript `reset` flag is passed on as `isForce`.
        SNAnalytics.set3rdPartyId(type, value, reset);
    }

    @JavascriptInterface
    public static void setLocation(double latitude, double longitude, float accuracy, float altitude) {
        SNAnalytics.setLocation(latitude, longitude, accuracy, altitude);
    }

    @JavascriptInterface
    public static void setLocationDescription(String description) {
        SNAnalytics.setLocationDescription(description);
    }

    @JavascriptInterface
    public static void setUserId(String id) {
        SNAnalytics.setUserId(id);
    }

    @JavascriptInterface
    public static void startScreen(String name) {
        SNAnalytics.startScreen(name);
    }
}
