package com.zennetec.analytics;

import java.util.Map;

/**
 * A named measurement started with {@link SNAnalytics#startPerformanceTrace}; it is recorded
 * when it ends.
 */
public interface PerformanceTrace {

    void setProperties(Map<String, String> properties);

    void end();
}
