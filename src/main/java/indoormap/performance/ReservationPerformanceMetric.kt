/*
 * Names the trace used for each reservation map step; a tracker starts and stops these by metric.
 */
package indoormap.performance

import app.trace.PerformanceTrace2
import app.trace.ScreenTrace

enum class ReservationPerformanceMetric(val eventName: PerformanceTrace2) {
    RESERVATION_LOAD(PerformanceTrace2.ReservationLoadCustomMap),
    /**
     * Same trace as FentelinPerformanceMetric.FENTELIN_SCREEN_LOAD.
     */
    RESERVATION_SCREEN_LOAD(ScreenTrace.CustomMapScreenLoad),
    RESERVATION_FLOOR_LIST_LOAD(PerformanceTrace2.ReservationLoadCustomMapFloorList),
    RESERVATION_SWITCH_FLOOR_LOAD(PerformanceTrace2.ReservationCustomMapFloorSwitch)
}
