/*
 * Groups the Application instance, several typed collaborators and three string identifiers behind
 * read-only properties, so consumers depend on one interface rather than on each object
 * separately.
 */
package app.servicenow

import android.app.Application
import app.browser2.CookieStore2
import core.AuthStore
import app.accessibility4.CrashReportingLogger
import app.auth2.IntentReceiver
import app.browser2.SettingsProvider
import app.browser2.HttpClientConfigurer
import app.browser2.CollectionPolicy

interface AppDependencies {
    val application: Application
    val analyticsConfig: SettingsProvider
    val remoteConfig: CrashReportingLogger
    val authStore: AuthStore
    val cacheConfig: HttpClientConfigurer
    val networkClient: IntentReceiver
    val sessionProvider: CookieStore2
    val environment: CollectionPolicy
    val appId: String
    val deviceId: String
    val userId: String
}
