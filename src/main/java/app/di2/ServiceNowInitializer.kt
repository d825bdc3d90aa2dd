/*
 * Starts the ServiceNowManager singleton and returns it, wiring in the app's collaborators. The
 * collaborators are handed over as an anonymous AppDependencies whose getters return the injected
 * objects or values read from resources. After initialization, the instance is fetched back and
 * three handlers are attached before it is returned. Because the dependencies are getters rather
 * than stored values, each read asks its source again. The adaptive-auth delegate is only resolved
 * when authStore is first read.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.accessibility4.CrashReportingLogger
import app.auth2.IntentReceiver
import app.browser2.CollectionPolicy
import app.browser2.CookieStore2
import app.browser2.HttpClientConfigurer
import app.browser2.SettingsProvider
import app.resources2.AdaptiveAuthProvider
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.servicenow.ApiTracker
import app.servicenow.AppDependencies
import app.servicenow.DurationTracker
import app.servicenow.HttpRecordListener
import app.servicenow.ServiceNowManager
import core.AuthStore
import com.zennetec.mobilesky.SkyNowApp
import dagger.Lazy

open class ServiceNowInitializer {

        open fun create(
            context: Context,
            apiPerformanceTracker: ApiTracker,
            debugDrawerTransactionHandler: DurationTracker,
            appConfigManager: SettingsProvider,
            mamAuthIntentDelegate: IntentReceiver,
            cookieDirector: CookieStore2,
            mamOkHttpClientBuilderSetter: HttpClientConfigurer,
            crashlyticsUtils: CrashReportingLogger,
            mamPolicies: CollectionPolicy,
            skyNowApp: SkyNowApp,
            appAdaptiveAuthDelegates: Lazy<AdaptiveAuthProvider>,
            networkMetricsHandler: HttpRecordListener

        ): ServiceNowManager {

            // The object is built inline over the create parameters, so the manager keeps live
            // access to them instead of copies taken at this point.
            ServiceNowManager.initialize(context, object : AppDependencies {

                override val appId: String
                    get() {
                    // The app id is stored as an integer resource and converted to its decimal
                    // string each time the property is read.
                    val appId = context.resources.getInteger(LayoutIds.app_id).toString()
                    return appId
                }

                override val analyticsConfig: SettingsProvider
                    get() {
                    return appConfigManager
                }

                override val application: Application
                    get() {
                    return skyNowApp
                }

                override val deviceId: String
                    get() {
                    return context.getString(ResourceIds.push_app_name)
                }

                override val environment: CollectionPolicy
                    get() {
                    return mamPolicies
                }

                override val sessionProvider: CookieStore2
                    get() {
                    return cookieDirector
                }

                override val networkClient: IntentReceiver
                    get() {
                    return mamAuthIntentDelegate
                }

                override val userId: String
                    get() {
                    val userId = "18.3.0"
                    return userId
                }

                override val cacheConfig: HttpClientConfigurer
                    get() {
                    return mamOkHttpClientBuilderSetter
                }

                override val remoteConfig: CrashReportingLogger
                    get() {
                    return crashlyticsUtils
                }

                override val authStore: AuthStore
                    get() {
                    // Dagger's Lazy builds the delegate on the first get() and returns the same
                    // one afterward, so it is only created once authStore is actually read.
                    return appAdaptiveAuthDelegates.get() as AuthStore
                }
            })

            // The instance is fetched only after initialize has received the dependencies. The
            // observer and the storage and network handlers are attached before returning, so
            // callers get the manager with all three set.
            val serviceNow = ServiceNowManager.getInstance()
            serviceNow.setObserver(apiPerformanceTracker)
            serviceNow.setStorageHandler(debugDrawerTransactionHandler)
            serviceNow.setNetworkHandler(networkMetricsHandler)
            return serviceNow
        }
    
}
