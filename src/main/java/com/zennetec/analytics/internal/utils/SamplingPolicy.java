package com.zennetec.analytics.internal.utils;

/**
 * Whether the SDK's own warnings and errors are sent along with the session (by index in the
 * configuration; OFF sends none).
 */
public enum SamplingPolicy {
    OFF,
    ERRORS,
    ALL
}
