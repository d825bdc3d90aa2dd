package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.utils.ElapsedTimer;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class TrackingLevelBroadcast extends Event2 {

    private SNAnalyticsTrackingLevel trackingLevel;

    public TrackingLevelBroadcast(SNAnalyticsTrackingLevel trackingLevel) {
        this.trackingLevel = trackingLevel;
    }

    public boolean isTrackingEnabled() {
        return trackingLevel != SNAnalyticsTrackingLevel.Disabled;
    }

    public SNAnalyticsTrackingLevel getTrackingLevel() {
        return trackingLevel;
    }

    @Override
    public String toString() {
        return ElapsedTimer.unscramble("") +
               this.trackingLevel;
    }

}
