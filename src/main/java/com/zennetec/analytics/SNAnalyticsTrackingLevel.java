package com.zennetec.analytics;

/**
 * The user's consent to tracking. The constant names are the labels the app passes in
 * (AppseeTrackingLevel.label), so they can be looked up with valueOf.
 */
public enum SNAnalyticsTrackingLevel {
    Full,
    Basic,
    Disabled
}
