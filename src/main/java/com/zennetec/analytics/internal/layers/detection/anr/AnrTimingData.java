package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.BuildInfo;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start and end time of an ANR, serializable to JSON.
 */
public final class AnrTimingData implements JsonSerializable {
    /** The timestamp when the ANR started. */
    private long startTime;

    /** The end time of the ANR. */
    private long endTime;

    /**
     * Constructs an AnrTimingData instance.
     *
     * @param startTime The starting time of the ANR.
     * @param endTime The end time of the ANR.
     */
    public AnrTimingData(final long startTime, final long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Sets the end time of the ANR.
     *
     * @param endTime The updated end time.
     */
    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }

    /**
     * @return The start time of the ANR.
     */
    public long getStartTime() {
        return this.startTime;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(BuildInfo.decode(""), this.startTime);
        json.put(AnalyticsConfig.decodeString(""), this.endTime);
        return json;
    }
}
