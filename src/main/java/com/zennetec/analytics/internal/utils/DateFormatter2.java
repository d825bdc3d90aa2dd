package com.zennetec.analytics.internal.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility for formatting timestamps in human readable format.
 */
public final class DateFormatter2 {

    private static final DateFormat dateFormat =
            new SimpleDateFormat(com.zennetec.analytics.internal.utils.observables.Observable2.decodeString(""));

    public static String formatDate(long timestamp) {
        return DateFormatter2.dateFormat.format(new Date(timestamp));
    }
}
