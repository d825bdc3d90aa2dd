/*
 * Room calls these static converters in pairs when it writes and reads outbox rows, each pair
 * being a mapping and its inverse. Each one passes null through as null, so an absent body or date
 * stays absent in both directions.
 */
package com.zennetec.sdk.offline.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;

import java.util.Date;

/**
 * How the outbox stores what a write-back action carries: the body as JSON, dates as epoch
 * milliseconds.
 */
public class WriteBackConverters {
    /**
     * fromBody and toBody share this one Gson, so a stored body is read back with the same field
     * mapping it was written with.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromBody(PostWriteBackActionBody body) {
        return body == null ? null : GSON.toJson(body);
    }

    @TypeConverter
    public static PostWriteBackActionBody toBody(String json) {
        return json == null ? null : GSON.fromJson(json, PostWriteBackActionBody.class);
    }

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date toDate(Long time) {
        return time == null ? null : new Date(time);
    }
}
