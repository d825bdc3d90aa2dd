package indoormap.performance

import app.trace.PerformanceTrace2
import app.trace.ScreenTrace

/**
 * Each entry names the trace that is started and stopped for one fentelin step.
 */
enum class FentelinPerformanceMetric(val eventName: PerformanceTrace2) {
    FENTELIN_LOAD(PerformanceTrace2.LoadCustomMap),
    FENTELIN_SCREEN_LOAD(ScreenTrace.CustomMapScreenLoad),
    @Suppress("EnumNaming")
    FENTELIN_EDIT_START_LOCATION_LOAD(PerformanceTrace2.LoadStartLocationCustomMap),
    FENTELIN_SWITCH_FLOOR_LOAD(PerformanceTrace2.CustomMapFloorSwitch),
    /**
     * The semicolon ends the entry list so that members can follow.
     */
    ;
}
