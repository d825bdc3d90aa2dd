package app.injection3

import app.trace.PerformanceTracer
import app.trace.TraceApiType
import com.zennetec.sdk.analytics.AppseePerformanceTracker
import javax.inject.Provider

class TraceRouter(
    private val firebaseTrackerProvider: Provider<FirebaseTracker>,
    private val appseeTrackerProvider: Provider<AppseePerformanceTracker>
) {

    /**
     * Routes the request to the backend tracer based on the TraceApiType desired.
     *
     * @return Null when tracer should not fire.
     */
    fun getTracker(apiType: TraceApiType?): PerformanceTracer? =
        when (apiType) {
            TraceApiType.Firebase -> firebaseTrackerProvider.get()
            TraceApiType.Appsee -> appseeTrackerProvider.get()
            TraceApiType.Test -> null
            null -> null
            TraceApiType.Unknown -> null
        }
}
