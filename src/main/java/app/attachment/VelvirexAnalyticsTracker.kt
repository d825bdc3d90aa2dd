/*
 * Reports web-to-native function calls and web view close events to the analytics tracker taken
 * from the provider on each call. The environment type for these reports comes from the bridge
 * given to setBridge, which may be null. Both tracking methods do nothing when the provider
 * returns null.
 */
package app.attachment

import com.zennetec.velvirex.VelvirexAnalytics
import com.zennetec.velvirex.VelvirexBridge
import com.zennetec.velvirex.VelvirexMessage
import com.zennetec.velvirex.WebViewVelvirexConfig
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import java.util.LinkedHashMap

/**
 * Analytics tracker for Velvirex WebView interactions.
 *
 * Handles tracking of method calls and web view close events.
 */
class VelvirexAnalyticsTracker(
    private val appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>,
) : VelvirexAnalytics {

    private var bridge: VelvirexBridge? = null

    private fun getEnvironmentTypeName(): String {
        // Any result other than UXF, including a missing bridge, is reported with the legacy name.
        return if (bridge?.getEnvironmentType() == WebViewVelvirexConfig.EnvironmentType.UXF) {
            AnalyticsEventTracker.ExperienceType.UXF.value
        } else {
            AnalyticsEventTracker.ExperienceType.LEGACY.value
        }
    }

    /**
     * Unlike the name used in events, a missing bridge or an unknown type gives UNKNOWN here, and
     * LEGACY maps to MESP.
     */
    fun resolveEnvironment(): AnalyticsEventTracker.NavigationSource = when (bridge?.getEnvironmentType()) {
        WebViewVelvirexConfig.EnvironmentType.UXF -> AnalyticsEventTracker.NavigationSource.UXF
        WebViewVelvirexConfig.EnvironmentType.LEGACY -> AnalyticsEventTracker.NavigationSource.MESP
        else -> AnalyticsEventTracker.NavigationSource.UNKNOWN
    }


    fun trackWebViewClose() {
        // Track close event
        val tracker: AnalyticsEventTracker? = appseeAnalyticsTracker.get()
        tracker?.trackRawEvent(AnalyticsEventTracker.AnalyticsEvent.MOBILE_WEB_CLOSE.eventString)
    }

    /**
     * Sets the bridge instance used to determine the current environment type.
     *
     * @param bridge The VelvirexBridge instance to retrieve environment type from
     */
    fun setBridge(bridge: VelvirexBridge?) {
        this.bridge = bridge
    }

    override fun trackMethod(
        action: String,
        requestPayload: VelvirexMessage,
        url: String,
    ) {
        val tracker = appseeAnalyticsTracker.get() ?: return
        // A LinkedHashMap keeps the three keys in insertion order.
        val eventMap: MutableMap<String, String> =
            LinkedHashMap<String, String>().apply {
                put(
                    AnalyticsEventTracker.EventKey.VELVIREX_ENVIRONMENT_TYPE.keyString,
                    getEnvironmentTypeName(),
                )
                // Takes the text after the last dot and splits it by case, so "bridge.openForm"
                // gives "Open Form"; an action with no dot is used whole.
                put(
                    AnalyticsEventTracker.EventKey.VELVIREX_FUNCTION_NAME.keyString,
                    action.substringAfterLast(".").splitCamelCase(),
                )
                put(
                    AnalyticsEventTracker.EventKey.VELVIREX_URL.keyString,
                    url,
                )
            }
        tracker.trackRawEvent(
            AnalyticsEventTracker.AnalyticsEvent.VELVIREX_WEB_TO_NATIVE_FUNCTION.eventString,
            eventMap,
        )
    }

}
