package com.zennetec.analytics.internal.configs;

/**
 * When a fragment counts as a new screen: DEFAULT and OFF never (OFF also stops the activity
 * screens unless forced), ON_RESUME when it resumes, ON_SHOW / ON_SHOW_ALL when it is shown again.
 * The configuration selects one by index.
 */
public enum ConfigMode {
    DEFAULT,
    OFF,
    ON_RESUME,
    ON_SHOW,
    ON_SHOW_ALL
}
