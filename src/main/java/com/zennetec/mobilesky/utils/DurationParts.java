/*
 * Splits a millisecond duration into whole hours, minutes and seconds, discarding the leftover
 * milliseconds. For non-negative input, minutes and seconds stay within 0 to 59, while hours are
 * bounded only by the clamp to int.
 */
package com.zennetec.mobilesky.utils;

class DurationParts {
    final int hours, minutes, seconds;

    static private int clampToInt(long value) {
        // Only hours can leave int range: Long.MAX_VALUE ms is about 2.56e12 hours, which becomes
        // Integer.MAX_VALUE.
        return (int) Math.max(Math.min(Integer.MAX_VALUE, value), Integer.MIN_VALUE);
    }

    static private class DivisionResult {
        final long quotient;
        final long remainder;

        DivisionResult(long quotient, long remainder) {
            this.quotient = quotient;
            this.remainder = remainder;
        }
    }

    static private DivisionResult divide(long numerator, long denominator) {
        // Java's % keeps the sign of the numerator, so a negative duration yields negative parts;
        // formatDuration never passes one, since it returns zeroValue for durations of zero or
        // less.
        return new DivisionResult(numerator / denominator, numerator % denominator);
    }

    DurationParts(long duration) {
        final DivisionResult stepOne = divide(duration, 1000);
        final DivisionResult stepTwo = divide(stepOne.quotient, 60);
        seconds = clampToInt(stepTwo.remainder);
        final DivisionResult stepThree = divide(stepTwo.quotient, 60);
        minutes = clampToInt(stepThree.remainder);
        hours = clampToInt(stepThree.quotient);
    }
}
