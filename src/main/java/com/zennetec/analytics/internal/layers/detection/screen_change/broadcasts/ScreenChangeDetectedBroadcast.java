package com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts;

import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeEvent;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeType;

/**
 *
 * Broadcast
 *
 * Sticky broadcast carrying a screen change event.
 *
 */
public final class ScreenChangeDetectedBroadcast extends ScreenChangeBroadcast {

    private ScreenChangeEvent source;

    /**
     * Constructs a new broadcast for the event
     * @param source detection event
     */
    public ScreenChangeDetectedBroadcast(ScreenChangeEvent source) {
        super(ScreenChangeType.DETECTED, source.getName(), null, null, true);
        this.source = source;
    }

    public ScreenChangeEvent getSource() {
        return source;
    }
}
