package com.zennetec.analytics.internal.configs;

/**
 * Whether a {@link ConfigEvent} carries a configuration just loaded or overrides applied to it.
 */
public enum ConfigEventType {
    LOADED,
    OVERRIDDEN
}
