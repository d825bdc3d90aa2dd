package com.zennetec.analytics.internal.layers.detection.broadcasts;

import android.graphics.Rect;

/**
 * The part of the screen the app's window covers changed (system bars shown or hidden).
 */
public final class DisplayRectBroadcast extends DetectionBroadcast {

    private final Rect displayRect;

    public DisplayRectBroadcast(Rect displayRect) {
        this.displayRect = displayRect;
    }

    public Rect getDisplayRect() {
        return displayRect;
    }
}
