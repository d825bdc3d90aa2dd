/*
 * Describes screen-load traces sent to the Appsee backend instead of Firebase. Each one carries
 * the screen's key, reported as the trace name, along with a traceType label and a traceId. All
 * the nested objects use "Screen Load", stay out of the debug drawer, and take their traceId from
 * ScreenAttributeHelper.createRandomId().
 */
package app.trace

/**
 * Open, so further screens can subclass it. traceKey is private, but the same value is readable as
 * name. traceId is nullable, although every object here passes the result of createRandomId().
 */
open class ScreenTrace(
    val traceId: String?,
    private val traceKey: String,
    val traceType: String,
    visibleForDebugDrawer: Boolean,
) : PerformanceTrace2(traceKey, visibleForDebugDrawer, TraceApiType.Appsee) {
    /**
     * An object's initializer runs once, on first access, so this traceId stays fixed for the rest
     * of the process and every Calendar screen load reports the same ID.
     */
    object CalendarScreenLoad :
        ScreenTrace(
            traceId = ScreenAttributeHelper.createRandomId(),
            traceKey = "Calendar",
            traceType = "Screen Load",
            visibleForDebugDrawer = false,
        )

    object ChartScreenLoad :
        ScreenTrace(
            traceId = ScreenAttributeHelper.createRandomId(),
            traceKey = "Chart",
            traceType = "Screen Load",
            visibleForDebugDrawer = false,
        )

    object CustomMapScreenLoad :
        ScreenTrace(
            traceId = ScreenAttributeHelper.createRandomId(),
            traceKey = "Custom Map",
            traceType = "Screen Load",
            visibleForDebugDrawer = false,
        )

    object InputFormScreenLoad :
        ScreenTrace(
            traceId = ScreenAttributeHelper.createRandomId(),
            traceKey = "Input Form",
            traceType = "Screen Load",
            visibleForDebugDrawer = false,
        )

    object LauncherScreenLoad :
        ScreenTrace(
            traceId = ScreenAttributeHelper.createRandomId(),
            traceKey = "Launcher",
            traceType = "Screen Load",
            visibleForDebugDrawer = false,
        )

    object ListScreenLoad :
        ScreenTrace(
            traceId = ScreenAttributeHelper.createRandomId(),
            traceKey = "List",
            traceType = "Screen Load",
            visibleForDebugDrawer = false,
        )

    object MapScreenLoad :
        ScreenTrace(
            traceId = ScreenAttributeHelper.createRandomId(),
            traceKey = "Map",
            traceType = "Screen Load",
            visibleForDebugDrawer = false,
        )

    object MobileWebScreenLoad :
        ScreenTrace(
            traceId = ScreenAttributeHelper.createRandomId(),
            traceKey = "Mobile Web",
            traceType = "Screen Load",
            visibleForDebugDrawer = false,
        )

    object RecordScreenLoad :
        ScreenTrace(
            traceId = ScreenAttributeHelper.createRandomId(),
            traceKey = "Record",
            traceType = "Screen Load",
            visibleForDebugDrawer = false,
        )
}
