/*
 * Converts between epoch milliseconds and java.time dates, and turns times and durations into
 * display text using Android resources. Date conversions go through java.util.Calendar or
 * ZoneId.systemDefault(), so results follow the device's current time zone. formatDuration splits
 * a millisecond count with DurationParts, turns each non-zero part into a plural phrase, and joins
 * the non-empty phrases with ", ".
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import androidx.annotation.PluralsRes;

import java.text.DateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.util.Calendar;
import java.util.Date;

import app.resources2.PluralResourceIds;
import app.resources2.ResourceIds;

public class DateTimeUtils {

    public enum DayBoundary {
        DAY_START,
        /**
         * SYSTEM_DEFAULT keeps the current wall-clock hour, minute and second from
         * Calendar.getInstance(), with only the milliseconds zeroed.
         */
        SYSTEM_DEFAULT,
        DAY_END
    }

    /**
     * Returns the epoch milliseconds of the given date at the given boundary, in the system default time zone.
     */
    public static long toEpochMillis(final LocalDate date, final DayBoundary boundary) {
        final Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the -1; the time-of-day fields still hold the
        // current time until the branches below overwrite them.
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        if (boundary.equals(DayBoundary.DAY_START)) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else if (boundary.equals(DayBoundary.DAY_END)) {
            // DAY_END is 23:59:59.999, the last millisecond of the day.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
        }
        // This runs for every boundary; only DAY_END keeps a non-zero millisecond.
        calendar.set(Calendar.MILLISECOND, boundary.equals(DayBoundary.DAY_END) ? 999 : 0);
        return calendar.getTimeInMillis();
    }

    public static LocalDate toLocalDate(final long epochMillis) {
        final Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(epochMillis);
        // Adds 1 because Calendar.MONTH is zero-based. Epoch 0 gives 1970-01-01 in a UTC zone but
        // 1969-12-31 in any zone west of UTC.
        return LocalDate.of(temp.get(Calendar.YEAR), temp.get(Calendar.MONTH) + 1, temp.get(Calendar.DAY_OF_MONTH));
    }

    public static CharSequence getRelativeTimeText(final Context context, final long epochMillis) {
        final long nowMillis = System.currentTimeMillis();
        // Any difference under one minute shows just_now, including future times, whose difference
        // is negative.
        if (nowMillis - epochMillis < DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(ResourceIds.just_now);
        } else {
            // Minute resolution, so 125 seconds ago yields a phrase such as "2 minutes ago" in the
            // device locale.
            return DateUtils.getRelativeTimeSpanString(epochMillis, nowMillis, DateUtils.MINUTE_IN_MILLIS);
        }
    }

    public static String formatDate(final long epochMillis, final String pattern) {
        final LocalDate date = toLocalDate(epochMillis);
        // A null or empty pattern gives the ISO yyyy-MM-dd text of the date.
        if (pattern == null || pattern.isEmpty()) {
            return date.toString();
        } else {
            try {
                return date.format(DateTimeFormatter.ofPattern(pattern));
            } catch (UnsupportedTemporalTypeException e) {
                return date.toString();
            }
        }
    }

    public static String formatDateWithToday(final LocalDate date, final Resources resources) {
        // Uses the start of day in the system zone both for formatting and for the today check
        // below, so both compare the same instant.
        final Instant instant = date.atStartOfDay(ZoneId.systemDefault()).toInstant();
        final DateFormat format = DateFormat.getDateInstance(DateFormat.FULL);
        final StringBuilder dateString = new StringBuilder(format.format(Date.from(instant)));
        // Appends ", " and the today string only when the date is the current local date; the date
        // part uses the FULL style of the default locale.
        if (LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().equals(instant)) {
            dateString.append(", ").append(resources.getString(ResourceIds.today));
        }
        return dateString.toString();
    }

    public static String formatTime(long epochMillis, String pattern) {

        final Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(epochMillis);
        // Milliseconds are dropped, so times within the same second format identically.
        final LocalTime localTime = LocalTime.of(
                temp.get(Calendar.HOUR_OF_DAY),
                temp.get(Calendar.MINUTE),
                temp.get(Calendar.SECOND)
        );
        if (pattern == null || pattern.isEmpty()) {
            return localTime.toString();
        } else {
            // Unlike formatDate, there is no fallback: a pattern with date fields such as "yyyy"
            // throws to the caller.
            return localTime.format(DateTimeFormatter.ofPattern(pattern));
        }
    }

    private static String getQuantityText(final Resources res, final int quantity,
                                          final @PluralsRes int pluralResId) {
        // The quantity is passed twice, once to choose the plural form and once as the format
        // argument. Zero or negative gives "", which formatDuration treats as an absent part.
        return quantity > 0 ? res.getQuantityString(pluralResId, quantity, quantity) : "";
    }

    public static String getHoursText(final Resources res, final int quantity) {
        final @PluralsRes int pluralResId = PluralResourceIds.hours;
        return quantity > 0 ? res.getQuantityString(pluralResId, quantity, quantity) : "";
    }

    /**
     * Example: 3,725,000 ms splits into 1 hour, 2 minutes and 5 seconds, joined as "hour, minutes,
     * seconds" phrases. With humanizeSeconds true, 45,000 ms has only seconds, so every part is
     * empty and zeroValue is returned.
     */
    public static String formatDuration(final long duration, final Resources res,
                                        final boolean humanizeSeconds, final String zeroValue) {
        if (duration <= 0) {
            return zeroValue;
        }
        final DurationParts d = new DurationParts(duration);
        final String hour = getQuantityText(res, d.hours, PluralResourceIds.hours);
        final String minute = getQuantityText(res, d.minutes, PluralResourceIds.minutes);
        final String second =
                humanizeSeconds ? "" : getQuantityText(res, d.seconds, PluralResourceIds.seconds);
        // A separator is added only when both sides are non-empty. 1 hour, 0 minutes and 5 seconds
        // gives minSec as the seconds phrase alone, and the text as the hour and seconds phrases
        // joined by ", ".
        final String minSec =
                minute + (minute.isEmpty() || second.isEmpty() ? "" : ", ") + second;
        final String text = hour + (hour.isEmpty() || minSec.isEmpty() ? "" : ", ") + minSec;
        return text.isEmpty() ? zeroValue : text;
    }
}
