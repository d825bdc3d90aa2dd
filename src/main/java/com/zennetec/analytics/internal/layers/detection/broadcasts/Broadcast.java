package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.detection.DetectionConstants;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionBroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;

/**
 * The soft keyboard's state (DetectionConstants.STATE_*), recorded with the session's actions.
 */
public final class Broadcast extends ActionEvent {

    private final int state;

    public Broadcast(int state) {
        super(ActionBroadcastType.KEYBOARD, String.valueOf(state));
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /** True while the keyboard is shown. */
    public boolean isEnabled() {
        return state != DetectionConstants.STATE_INACTIVE;
    }
}
