package com.zennetec.analytics.internal.layers.lifecycle.sdk;

/**
 * The SDK's state: ACTIVE while it has a session key, tracking consent and has not been stopped;
 * DISABLED otherwise. Detection and sessions run only while it is ACTIVE.
 */
public enum LifecycleContext {
    ACTIVE,
    DISABLED
}
