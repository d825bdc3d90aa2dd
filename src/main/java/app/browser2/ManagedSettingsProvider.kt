package app.browser2

import android.app.Application
import android.os.Bundle
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserMatcher

/**
 * The app's settings as its managed configuration (the restrictions an EMM sets for the app) gives
 * them, read afresh on each call; a key the EMM did not set (or no configuration) gives the default.
 */
class ManagedSettingsProvider(private val application: Application) : SettingsProvider {
    private val restrictions: Bundle
        get() = RestrictionsHelper().getRestrictionsManager(application).applicationRestrictions ?: Bundle()

    override fun getBaseUrl(): String = restrictions.getString("baseUrl") ?: ""
    override fun getApiKey(): String = restrictions.getString("apiKey") ?: ""
    override fun isDebugMode(): Boolean = restrictions.getBoolean("debugMode")
    override fun getOptionalFlag(): Boolean? = restrictions.takeIf { it.containsKey("optionalFlag") }?.getBoolean("optionalFlag")
    override fun getSecurityConfig(): BrowserMatcher = AnyBrowserMatcher.INSTANCE
    override fun getRegion(): String? = restrictions.getString("region")
    override fun getUserAgent(): String = restrictions.getString("userAgent") ?: ""
    override fun isTelemetryEnabled(): Boolean = restrictions.getBoolean("telemetryEnabled", true)
    override fun isSyncEnabled(): Boolean = restrictions.getBoolean("syncEnabled")
    override fun isLoggingEnabled(): Boolean = restrictions.getBoolean("loggingEnabled")
}
