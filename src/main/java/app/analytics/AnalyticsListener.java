package app.analytics;

/**
 * A screen that names itself to analytics: its screen name and its shown title.
 */
public interface AnalyticsListener {
    String getScreenName();

    String getTitle();
}
