/*
 * Reports custom-map user actions as analytics events. Each public method fetches the tracker from
 * the Provider at call time and does nothing when it returns null. Otherwise it passes an event
 * name and a parameter map to queueOrTrackEvent. Reservation and space actions build their
 * parameters from a form Input and a caller-given function name. Indoor-map and route actions
 * build theirs from the tracker's own screen and applet fields plus the map template's title.
 */
package app.custommap

import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import javax.inject.Provider

/**
 * Sends custom map analytics events through the currently provided [AnalyticsEventTracker].
 */
class MapAnalyticsTracker(
    private val appseeAnalyticsTracker: Provider<AnalyticsEventTracker?>
) {
    /**
     * The Input-based methods differ only in the event constant, and each passes functionName on
     * as the FUNCTION_NAME value.
     */
    fun trackClickReservableSpace(input: Input?, functionName: String) {
        appseeAnalyticsTracker.get()
            ?.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.CLICK_RESERVABLE_SPACE.eventString,
                buildInputParams(input, functionName)
            )
    }

    fun trackCloseIndoorMaps(customMapTemplateModel: CustomMapTemplateModel?) {
        // get() is called once and the result is bound with let, so the screen and applet fields
        // read by buildMapParams come from the same tracker that records the event.
        appseeAnalyticsTracker.get()
            ?.let { tracker ->
                tracker.queueOrTrackEvent(
                    AnalyticsEventTracker.AnalyticsEvent.CLOSE_INDOOR_MAPS.eventString,
                    buildMapParams(tracker, customMapTemplateModel)
                )
            }
    }

    fun trackCloseReservationMap(input: Input?, functionName: String) {
        appseeAnalyticsTracker.get()
            ?.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.CLOSE_RESERVATION_MAP.eventString,
                buildInputParams(input, functionName)
            )
    }

    fun trackDeselectSpace(input: Input?, functionName: String) {
        appseeAnalyticsTracker.get()
            ?.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.DESELECT_SPACE.eventString,
                buildInputParams(input, functionName)
            )
    }

    fun trackOpenIndoorMap(customMapTemplateModel: CustomMapTemplateModel?) {
        appseeAnalyticsTracker.get()
            ?.let { tracker ->
                tracker.queueOrTrackEvent(
                    AnalyticsEventTracker.AnalyticsEvent.OPEN_INDOOR_MAP.eventString,
                    buildMapParams(tracker, customMapTemplateModel)
                )
            }
    }

    fun trackOpenMapForReservation(input: Input?, functionName: String) {
        appseeAnalyticsTracker.get()
            ?.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.OPEN_MAP_FOR_RESERVATION.eventString,
                buildInputParams(input, functionName)
            )
    }

    fun trackOpenRouteOverview(customMapTemplateModel: CustomMapTemplateModel?) {
        appseeAnalyticsTracker.get()
            ?.let { tracker ->
                tracker.queueOrTrackEvent(
                    AnalyticsEventTracker.AnalyticsEvent.OPEN_ROUTE_OVERVIEW.eventString,
                    buildMapParams(tracker, customMapTemplateModel)
                )
            }
    }

    fun trackOpenStepDirections(customMapTemplateModel: CustomMapTemplateModel?) {
        appseeAnalyticsTracker.get()
            ?.let { tracker ->
                tracker.queueOrTrackEvent(
                    AnalyticsEventTracker.AnalyticsEvent.OPEN_STEP_DIRECTIONS.eventString,
                    buildMapParams(tracker, customMapTemplateModel)
                )
            }
    }

    fun trackSelectReservableSpace(input: Input?, functionName: String) {
        appseeAnalyticsTracker.get()
            ?.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.SELECT_RESERVABLE_SPACE.eventString,
                buildInputParams(input, functionName)
            )
    }

    fun trackSwitchFloor(input: Input?, functionName: String) {
        appseeAnalyticsTracker.get()
            ?.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.SWITCH_FLOOR.eventString,
                buildInputParams(input, functionName)
            )
    }

    fun trackViewSelectedSpaces(input: Input?, functionName: String) {
        appseeAnalyticsTracker.get()
            ?.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.VIEW_SELECTED_SPACES.eventString,
                buildInputParams(input, functionName)
            )
    }


    /**
     * Returns three entries: SCREEN_NAME, SCREEN_TYPE and FUNCTION_NAME. Callers pass their
     * functionName in as groupTitle. A null input, label or type becomes an empty string, so the
     * map holds no nulls, as its Any value type requires. For example, a null input with
     * functionName "Floors" gives screen name "", type "" and function "Floors".
     */
    private fun buildInputParams(
        input: Input?,
        groupTitle: String
    ): Map<String, Any> {
        val label: String = input?.label ?: ""
        // The type is reported through its name property, and an empty string stands in when
        // either the input or its type is null.
        val type: String = input?.type?.name ?: ""

        return mapOf(
            AnalyticsEventTracker.EventKey.SCREEN_NAME.keyString to label,
            AnalyticsEventTracker.EventKey.SCREEN_TYPE.keyString to type,
            AnalyticsEventTracker.EventKey.FUNCTION_NAME.keyString to groupTitle,
        )
    }

    /**
     * Returns five entries, and every missing tracker field or template title becomes an empty
     * string. For a template titled "Lobby" and a tracker with no applet name, APPLET_NAME is ""
     * and FUNCTION_NAME is "Lobby".
     */
    private fun buildMapParams(
        appseeTracker: AnalyticsEventTracker,
        customMapTemplateModel: CustomMapTemplateModel?
    ): Map<String, Any> {
        val screenName: String = appseeTracker.screenTitle ?: ""
        val screenType: String = appseeTracker.screenType ?: ""
        val appletName: String = appseeTracker.appletName ?: ""
        // The applet type is reported with the tracker's screen type.
        val appletType: String = appseeTracker.screenType ?: ""
        // The function name here comes from the template's title rather than from a caller
        // argument, unlike buildInputParams.
        val functionName: String = customMapTemplateModel?.title ?: ""

        return mapOf(
            AnalyticsEventTracker.EventKey.SCREEN_NAME.keyString to screenName,
            AnalyticsEventTracker.EventKey.SCREEN_TYPE.keyString to screenType,
            AnalyticsEventTracker.EventKey.APPLET_NAME.keyString to appletName,
            AnalyticsEventTracker.EventKey.APPLET_TYPE.keyString to appletType,
            AnalyticsEventTracker.EventKey.FUNCTION_NAME.keyString to functionName,
        )
    }
}
