/*
 * Starts and ends Appsee performance traces for screen trace requests. startTrace checks the
 * inherited enabled flags, accepts only ScreenTrace requests, starts a trace through the wrapper
 * and records it in activeTraces. stopTrace rebuilds the key from the same request fields, then
 * ends and removes that entry. A trace can be ended only by a request with the same traceId and
 * traceType as the one that started it. setUserId and startCustomTrace do nothing.
 */
package com.zennetec.sdk.analytics

import com.zennetec.analytics.PerformanceTrace
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.UserRepo
import app.servicenow.ServiceNowManager
import app.trace.PerformanceTrace2
import app.trace.PerformanceTracer
import app.trace.ScreenTrace
import app.trace.TraceHandle
import app.accessibility4.HashUtils
import app.accessibility4.UrlHostResolver
import javax.inject.Provider
import io.reactivex.rxjava3.core.Scheduler

class AppseePerformanceTracker internal constructor(
    localeRepository: LocaleHelper,
    appseePropertiesRepo: AppseePropertiesRepository,
    appseeConsentRepository: AnalyticsRepository,
    wrapper: AnalyticsFacade,
    appseePreferences: AppseePreferences,
    consentHelper: ConsentHelper,
    userRepository: UserRepo,
    serviceNow: ServiceNowManager,
    urlUtils: UrlHostResolver,
    analyticsPropertiesRepo:  AnalyticsPropertiesRepo,
    hashUtils: HashUtils,
    appScopeInfoProvider: Provider<AppScopeResolver>,
    serverPropertiesRepo: ServerPropertiesPreferences,
    ioScheduler: Scheduler,
    launchAnalyticsEventStaging: LaunchAnalyticsStaging
): AppseeAnalyticsManager(
        localeRepository,
        appseePropertiesRepo,
        appseeConsentRepository,
        wrapper,
        appseePreferences,
        consentHelper,
        userRepository,
        serviceNow,
        urlUtils,
        analyticsPropertiesRepo,
        hashUtils,
        appScopeInfoProvider,
        serverPropertiesRepo,
        ioScheduler,
    launchAnalyticsEventStaging), PerformanceTracer {


  /**
   * Shared by startTrace and stopTrace; values may be null because startTrace stores whatever the
   * wrapper returns.
   */
  private val activeTraces: MutableMap<String?, PerformanceTrace?> = HashMap()

  /**
   * Builds the map key, for example traceId "42" with type "load" gives "42|load", and no traceId
   * gives "load". Starting a second trace under the same key replaces the stored entry.
   */
  private fun buildTraceKey(request: ScreenTrace): String
  {
    return if(request.traceId != null) {
      "${request.traceId}|${request.traceType}"
    }
    else {
      request.traceType
    }
  }

  override fun setUserId(name: String) { }

  override fun startTrace(traceRequest: PerformanceTrace2, attributes: Map<String, String>): TraceHandle<Any>? {
    // Either flag being off yields no handle at all.
    if (!isAppseeEnabled || !isServerFeatureEnabled) return null

    val screenTrace = traceRequest as? ScreenTrace ?: return null

    timber.log.Timber.d("Start Appsee performance trace: [${screenTrace.name}][${screenTrace.traceType}][${screenTrace.traceId}] $attributes")

    val trace = wrapper.startPerformanceTrace2(screenTrace.name, screenTrace.traceType)
    // Attributes are applied only when a trace was created and there is at least one attribute.
    if (trace != null && attributes.isNotEmpty()) {
      trace.setProperties(attributes)
    }
    // A null trace is stored too, so a later stopTrace still finds and removes its key.
    activeTraces[buildTraceKey(screenTrace)] = trace
    return TraceHandle(trace)
  }

  override fun startCustomTrace(name: String, attributes: Map<String, String>) { }

  override fun stopTrace(trace: PerformanceTrace2) {
    if (!isAppseeEnabled || !isServerFeatureEnabled) return

    val screenTrace = trace as? ScreenTrace ?: return
    val key = buildTraceKey(screenTrace)

    // Checks the key rather than the value, so null entries are removed as well.
    if (activeTraces.containsKey(key)) {
      timber.log.Timber.d("End Appsee performance trace: [${screenTrace.name}][${screenTrace.traceType}][${screenTrace.traceId}]")
      activeTraces[key]?.end()
      activeTraces.remove(key)
    }
  }

}
