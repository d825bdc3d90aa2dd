/*
 * Carries the ConfigState of a display change as a DetectionBroadcast, so it is tied to a session
 * like the other detection events.
 */
package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.utils.ConfigState;

/**
 * The display orientation changed.
 */
public final class DisplayConfigBroadcast extends DetectionBroadcast {

    private final ConfigState configState;

    public DisplayConfigBroadcast(ConfigState configState) {
        this.configState = configState;
    }

    public ConfigState getConfigState() {
        return configState;
    }
}
