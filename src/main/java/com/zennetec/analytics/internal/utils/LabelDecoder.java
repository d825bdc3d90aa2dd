package com.zennetec.analytics.internal.utils;

/**
 * Stands in for a decoder of the SDK's hidden strings, which this build keeps as they are:
 * nothing is decoded here and the argument comes back unchanged.
 */
public final class LabelDecoder {

    private LabelDecoder() {
    }

    public static String decode(Object encoded) {
        return (String) encoded;
    }
}
