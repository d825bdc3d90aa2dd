/*
 * Sends analytics for three chart actions, fetching the tracker from its Provider on every call
 * and doing nothing when that yields null. Template actions pass their arguments straight through
 * with the chart-template screen type. Drilldown and open events each send a map of visualization
 * type and title, built from a Visualization or from NowChartData metadata, with UNKNOWN and "NA"
 * filling in missing values.
 */
package app.chart2

import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * Builds and publishes visualization-related analytics for chart interactions.
 */
class VisualizationAnalyticsTracker(
    private val appseeAnalyticsTracker: javax.inject.Provider<AppseeTracker?>,
) {
    /**
     * Tracks an action on the chart template screen.
     */
    fun trackChartTemplate(
        controlId: String?,
        controlName: String?,
        acceptance: String,
        controlType: Boolean,
    ) {
        val tracker = appseeAnalyticsTracker.get() ?: return
        tracker.trackActionConfirmation(
            controlId,
            controlName,
            acceptance,
            controlType,
            AppseeTracker.ScreenType.CHART_TEMPLATE
        )
    }

    /**
     * Tracks a drilldown interaction on the visualization.
     */
    fun trackDrillDown(visualization: Visualization?) {
        val tracker = appseeAnalyticsTracker.get() ?: return
        val params = visualizationParams(visualization)
        // queueOrTrackEvent takes the event's string name rather than the enum constant.
        tracker.queueOrTrackEvent(
            AppseeTracker.AnalyticsEvent.DATA_VISUALIZATION_CHART_SCREEN_DRILL_DOWN.eventString,
            params
        )
    }

    /**
     * Tracks the chart-open event.
     */
    fun trackOpen(nowChartData: NowChartData) {
        val tracker = appseeAnalyticsTracker.get() ?: return
        val params = chartDataParams(nowChartData)
        tracker.queueOrTrackEvent(
            AppseeTracker.AnalyticsEvent.DATA_VISUALIZATION_CHART_SCREEN_OPEN.eventString,
            params
        )
    }

    private fun visualizationParams(visualization: Visualization?): Map<String, Any?> {
        // A null visualization gives UNKNOWN as the type and, through resolveTitle, "NA" as the
        // title.
        val type = visualization?.type ?: VisualizationType.UNKNOWN
        val title = resolveTitle(visualization)
        // The type is sent as its serialized name, not as the enum value.
        return mapOf(
            AppseeTracker.EventKey.DATA_VISUALIZATION_TYPE.keyString to VisualizationType.Companion.getSerializedName(type),
            AppseeTracker.EventKey.DATA_VISUALIZATION_TITLE.keyString to title
        )
    }

    private fun chartDataParams(nowChartData: NowChartData): Map<String, Any?> {
        val metadata = nowChartData.nowMetadata
        val type = metadata?.visualizationType ?: VisualizationType.UNKNOWN
        // A null metadata object, a null title and an empty title all become "NA", so the title
        // entry is never empty: "" gives "NA".
        val title = metadata?.chartTitle.takeUnless(CharSequence?::isNullOrEmpty) ?: "NA"
        return mapOf(
            AppseeTracker.EventKey.DATA_VISUALIZATION_TYPE.keyString to VisualizationType.Companion.getSerializedName(type),
            AppseeTracker.EventKey.DATA_VISUALIZATION_TITLE.keyString to title
        )
    }

    private fun resolveTitle(visualization: Visualization?): String {
        if (visualization == null) return "NA"
        // The title comes from the header title in the metadata properties; missing properties, a
        // null title or an empty one all give "NA".
        val title = visualization.metadata.properties?.headerTitle
        return title.takeUnless(String?::isNullOrEmpty) ?: "NA"
    }
}
