package com.zennetec.sdk.analytics

import android.content.Context
import android.content.res.Resources
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.PropertyHolder
import app.servicenow.AuthMetaData
import app.servicenow.ServiceComponent
import app.accessibility4.UrlHostResolver
import io.reactivex.rxjava3.core.Observable

/**
 * Provides the Appsee settings held by the analytics properties, such as whether Appsee should track.
 */
class AppseePropertiesRepository internal constructor(
  analyticsPropertiesRepo: AnalyticsPropertiesRepo,
  environment: ServiceComponent,
  resources: Resources,
  urlUtils: UrlHostResolver,
  context: Context,
  constants: AuthMetaData) {

  /** The analytics properties repository backing this class. */
  internal val analyticsProperties: AnalyticsPropertiesRepo

  /** Emits analyticsProperty instances. */
  internal val propertiesStream: Observable<PropertyHolder<AnalyticsPropertiesRepo.AnalyticsProperty>>

  private val environment: ServiceComponent
  private val resources: Resources
  private val urlUtils: UrlHostResolver
  private val context: Context
  private val constants: AuthMetaData

  /**
   * propertiesStream is taken once, at construction.
   */
  init {
    analyticsProperties = analyticsPropertiesRepo
    this.environment = environment
    this.resources = resources
    this.urlUtils = urlUtils
    this.context = context
    this.constants = constants
    propertiesStream = analyticsPropertiesRepo.updates
  }

  /**
   * Reads apiAuth, while appseeProjectId below reads apiKey.
   */
  val appseeApiKey: String?
    get() = analyticsProperties.getApiAuth()

  val appseeProjectId: String?
    get() = analyticsProperties.getApiKey()

  /**
   * These getters read the properties repository on every access. Nothing is cached in this class.
   */
  val appseeServerUrl: String?
    get() = analyticsProperties.getEndpointUrl()

  /**
   *
   * @return the name of this application used for analytics
   */
  val appName: String
    get() = constants.getAnalyticsAppName()

  /**
   *
   * @return the instance ID held by the analytics properties
   */
  val appseeBuildId: String?
    get() = analyticsProperties.getInstanceId()


  /**
   *
   * @return true if Appsee is enabled, else false
   */
  val isAppseeEnabled: Boolean
    get() = analyticsProperties.isEnabled()

  /**
   *
   * @return true if Appsee video recording is enabled, else false
   */
  val isAppseeRecordingEnabled: Boolean
    get() {
      // This value only decides anything in ConsentHelper.isTrackingAllowed for users who are
      // already opted in.
      return analyticsProperties.isVideoRecordingEnabled()
    }

}
