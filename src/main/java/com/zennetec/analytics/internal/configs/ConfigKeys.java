package com.zennetec.analytics.internal.configs;

/**
 * Stands in for a decoder of the SDK's hidden strings, which this build keeps as they are:
 * nothing is decoded here and the argument comes back unchanged.
 */
public final class ConfigKeys {

    private ConfigKeys() {
    }

    public static String decode(Object encoded) {
        return (String) encoded;
    }
}
