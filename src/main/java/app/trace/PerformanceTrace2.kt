/*
 * Describes the named performance traces the app can request. Each one has a reported name, a flag
 * for whether the debug drawer lists it, and the tracing backend that receives it, which is
 * Firebase unless a subclass says otherwise. Fixed traces are singleton objects, both here and in
 * other files of the package, while API traces are built per name. PerformanceTracer takes these
 * descriptors to start and stop traces.
 */
package app.trace

/**
 * Sealed, so subclasses can live only in this package and module. ScreenTrace is the open subclass
 * shown, and it overrides the backend with Appsee.
 */
sealed class PerformanceTrace2 constructor(
    val name: String,
    val visibleForDebugDrawer: Boolean,
    val apiType: TraceApiType = TraceApiType.Firebase,
) {
    object AddEnvironmentFragmentVisible : PerformanceTrace2("AddEnvironmentFragmentVisible", true)

    /**
     * Not a singleton: each call builds a new descriptor named "API_" plus apiName, so "Login"
     * gives "API_Login", and it is hidden from the debug drawer. With no equals defined, two
     * instances for the same API are distinct and not equal under ==.
     */
    class ApiTrace(
        apiName: String,
    ) : PerformanceTrace2("API_$apiName", false)

    object AppLaunchToShimmerGone : PerformanceTrace2("AppLaunchToShimmerGone", true)

    /**
     * The second argument, false, keeps this trace out of the debug drawer list; the name is still
     * reported.
     */
    object BackendFilterRequest : PerformanceTrace2("BackendFilterRequest", false)

    object CreateSingleItemView : PerformanceTrace2("CreateSingleItemView", false)

    object CreateSingleSegmentItemView : PerformanceTrace2("CreateSingleSegmentItemView", false)

    object CustomMapDownload : PerformanceTrace2("CustomMapDownload", true)

    object CustomMapIdentifyUserPosition : PerformanceTrace2("CustomMapIdentifyUserPosition", true)

    object CustomMapLoad : PerformanceTrace2("CustomMapLoad", true)

    object CustomMapRender : PerformanceTrace2("CustomMapRender", true)

    object DeleteSearchSuggestion : PerformanceTrace2("DeleteSearchSuggestion", true)

    object EnvironmentsActivityVisible : PerformanceTrace2("EnvironmentsActivityVisible", true)

    object FetchParameterScreenContent : PerformanceTrace2("FetchParameterScreenContent", true)

    object ReservationLoadCustomMapFloorList : PerformanceTrace2("ReservationLoadCustomMapFloorList", true)

    object ReservationLoadCustomMap : PerformanceTrace2("ReservationLoadCustomMap", true)

    object ReservationCustomMapFloorSwitch : PerformanceTrace2("ReservationCustomMapFloorSwitch", true)

    object LoadStartLocationCustomMap : PerformanceTrace2("LoadStartLocationCustomMap", true)

    object LoadCustomMap : PerformanceTrace2("LoadCustomMap", true)

    object CustomMapFloorSwitch : PerformanceTrace2("CustomMapFloorSwitch", true)

    object LoadCalendar : PerformanceTrace2("LoadCalendar", false)

    object LoadChart : PerformanceTrace2("LoadChart", true)

    object LoadChartsForAlp : PerformanceTrace2("LoadChartsForAlp", true)

    object LoadFormScreen : PerformanceTrace2("LoadFormScreen", false)

    object LoadList : PerformanceTrace2("LoadList", false)

    object LoadMap : PerformanceTrace2("LoadMap", false)

    object LoadParamScreen : PerformanceTrace2("LoadParamScreen", true)

    object LoadSearchSuggestion : PerformanceTrace2("LoadSearchSuggestion", true)

    object LoadVisualizationsForAlp : PerformanceTrace2("LoadVisualizationsForAlp", true)

    object LoadWebView : PerformanceTrace2("LoadWebView", true)

    object LoadWriteback : PerformanceTrace2("LoadWriteback", true)

    object OpenALP : PerformanceTrace2("OpenALP", true)

    object OpenApplet : PerformanceTrace2("OpenApplet", true)

    object OpenParameterScreen : PerformanceTrace2("OpenParameterScreen", true)

    /**
     * The reported name drops the trailing 2 from the object name, so the trace appears as
     * "WriteBackAction".
     */
    object WriteBackAction2 : PerformanceTrace2("WriteBackAction", true)

    object PullToRefresh : PerformanceTrace2("PullToRefresh", true)

    object RefreshALP : PerformanceTrace2("RefreshALP", true)

    object RenderBackendFilterItemUI : PerformanceTrace2("RenderBackendFilterItemUI", false)

    object RenderCampaigns : PerformanceTrace2("RenderCampaigns", true)

    object RenderChart : PerformanceTrace2("RenderChart", true)

    object RenderChartsInAlp : PerformanceTrace2("RenderChartsInAlp", true)

    object RenderFormScreenUI : PerformanceTrace2("RenderFormScreenUI", true)

    object RenderList : PerformanceTrace2("RenderList", false)

    object RenderParamScreen : PerformanceTrace2("RenderParamScreen", true)

    object RenderWriteback : PerformanceTrace2("RenderWriteback", true)

    object SaveAndLoginToLaunchAuthScreen : PerformanceTrace2("SaveAndLoginToLaunchAuthScreen", true)

    object ShowNextPageSearchResults : PerformanceTrace2("ShowNextPageSearchResults", true)

    object ShowSearchResults : PerformanceTrace2("ShowSearchResults", true)

    /**
     * Reported with underscores, as "Telem_Function_Execution". Like TelemScreenLoad below, it is
     * kept out of the debug drawer.
     */
    object TelemFunctionExecution : PerformanceTrace2("Telem_Function_Execution", false)

    object TelemScreenLoad : PerformanceTrace2("Telem_Screen_Load", false)

    object UserLoginToShimmerGone : PerformanceTrace2("UserLoginToShimmerGone", true)

    object VideoMediaCell : PerformanceTrace2("VideoMediaCell", true)
}
