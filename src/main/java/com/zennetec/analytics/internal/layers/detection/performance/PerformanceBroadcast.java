package com.zennetec.analytics.internal.layers.detection.performance;

import com.zennetec.analytics.ImageEncoder;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;

public final class PerformanceBroadcast extends DetectionBroadcast {
    public final ImageEncoder performanceData;

    public PerformanceBroadcast(ImageEncoder performance) {
        performanceData = performance;
    }
}
