package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

/**
 * Posted by the foreground detector when the app comes to or leaves the foreground. Sessions start
 * and uploads run while the app is in the foreground.
 */
public final class ConnectivityEvent extends Event2 {

    private final boolean inForeground;

    public ConnectivityEvent(boolean inForeground) {
        this.inForeground = inForeground;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public boolean isConnected() {
        return inForeground;
    }

    public boolean isReady() {
        return inForeground;
    }

    public boolean isOffline() {
        return !inForeground;
    }

    @Override
    public String toString() {
        return super.toString() + '(' + inForeground + ')';
    }
}
