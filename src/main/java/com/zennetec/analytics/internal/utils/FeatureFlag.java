package com.zennetec.analytics.internal.utils;

import java.util.EnumSet;

/**
 * Optional features switched on by bits of a configuration mask (bit n = the n-th constant).
 */
public enum FeatureFlag {
    GESTURES,
    KEYBOARD,
    WEB_VIEWS,
    NETWORK,
    SCREENSHOTS;

    public static EnumSet<FeatureFlag> fromMask(long mask) {
        EnumSet<FeatureFlag> flags = EnumSet.noneOf(FeatureFlag.class);
        for (FeatureFlag flag : values()) {
            if ((mask & (1L << flag.ordinal())) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }
}
