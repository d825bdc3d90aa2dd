package com.zennetec.sdk.analytics

import android.webkit.WebView
import com.zennetec.analytics.PerformanceTrace
import com.zennetec.analytics.SNAnalytics
import com.zennetec.analytics.SNAnalyticsListener
import com.zennetec.analytics.SNAnalyticsLogLevel
import com.zennetec.analytics.SNAnalyticsTrackingLevel
import com.zennetec.analytics.StartOptions
import timber.log.Timber

/**
 * Facade for Appsee analytics framework. Having this facade allows it to be mocked.
 */
class AnalyticsFacade {

    /**
     * Record an event in Appsee.
     *
     * @param eventName - the id of the event
     */
    fun addEvent(eventName: String) {
        SNAnalytics.addEvent(eventName)
    }

    /**
     * Record an event in Appsee.
     *
     * @param eventName - the id of the event
     * @param propertyMap - the properties to associate with the event
     */
    fun addEventWithProperties(eventName: String, propertyMap: Map<String, Any?>) {
        // The whole map, values included, goes to the log.
        Timber.d("Adding Appsee event: $eventName with propertyMap: $propertyMap")
        SNAnalytics.addEvent(eventName, propertyMap)
    }

    /**
     * Record an action on screen
     *
     * @param actionName - unique action string
     */
    fun addScreenAction(actionName: String) {
        SNAnalytics.addScreenAction(actionName)
    }

    /**
     * @param propertyName - Property to increment
     * @param value - Value to increment
     */
    fun incrementUserProperty(propertyName: String, value: Double) {
        SNAnalytics.incUserProperty(propertyName, value)
    }

    /**
     * @param webView - webView object
     */
    fun installWebViewInterface(webView: WebView) {
        SNAnalytics.installJavascriptInterface(webView)
    }

    /**
     * Clear listener previously set via setListener.
     */
    fun clearListener() {
        // Passes null straight to the library; setListener cannot do this because it drops null.
        SNAnalytics.setListener(null)
    }

    /**
     * Reset Appsee session in case the user is about to change.
     */
    fun resetSession() {
        SNAnalytics.reset()
    }

    /**
     * Sets the framework logging level.
     *
     * @param logLevel the level
     * @see SNAnalyticsLogLevel
     */
    fun setLogLevel(logLevel: SNAnalyticsLogLevel) {
        SNAnalytics.setLogLevel (logLevel)
    }

    /**
     * Sets the analytics listener; a null listener is ignored.
     *
     * @param listener - listener
     * @see SNAnalyticsListener
     */
    fun setListener(listener: SNAnalyticsListener?) {
        // A null listener leaves the current one in place, so clearListener is the only way to
        // remove it.
        if (listener != null) {
            SNAnalytics.setListener(listener)
        }
    }

    /**
     * Set the tracking level for Appsee analytics.
     *
     * @param trackingLevel the users tracking level
     */
    fun setTrackingLevel(trackingLevel: AppseeTrackingLevel) {
        // NO_OPT has no matching label and maps to Disabled. Other levels are looked up by label
        // with valueOf, which throws IllegalArgumentException unless the label exactly matches an
        // SNAnalyticsTrackingLevel constant name, case included.
        val trackingConsentLevel = if (trackingLevel == AppseeTrackingLevel.NO_OPT) {
            SNAnalyticsTrackingLevel.Disabled;
        } else {
            SNAnalyticsTrackingLevel.valueOf(trackingLevel.getLabel())
        }
        Timber.d("Setting analytics tracking level: $trackingConsentLevel")
        SNAnalytics.setTrackingConsent(trackingConsentLevel)
    }

    /**
     * Sets a user property. Null values are not set.
     *
     * @param name the name of the custom property
     * @param value the value of the custom property
     */
    fun setUserProperty(name: String, value: Any?) {
        // A null value is logged and dropped, so any earlier value for this name stays set.
        if (value == null) {
            Timber.e("Attempting to set null user property $name in AppseeFacade" )
            return
        }
        SNAnalytics.setUserProperty(name, value)
    }

    /**
     * Start Appsee session.
     *
     * @param key the key to use
     * @param auth the authentication value
     * @param startOptions screen capture arguments
     */
    fun startSession(key: String, auth: String, startOptions: StartOptions) {
        SNAnalytics.start(key, auth, startOptions)
    }

    /**
     * Start the Appsee performance trace immediately
     * @param key key of the trace
     * @param type type of the trace
     */
    fun startPerformanceTrace2(key: String, type: String): PerformanceTrace {
        return SNAnalytics.startPerformanceTrace(key, type)
    }

    /**
     * Start Appsee screen.
     *
     * @param screenName the name of the screen to start
     */
    fun startScreen(screenName: String) {
        Timber.d("Starting Appsee screen: $screenName")
        SNAnalytics.startScreen(screenName)
    }

    /**
     * Stops the current session.
     */
    fun stopSession() {
        SNAnalytics.stop()
    }

}
