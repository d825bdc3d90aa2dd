package app.browser2

import net.openid.appauth.browser.BrowserMatcher as SecurityPolicy2

interface SettingsProvider {
    fun getBaseUrl(): String
    fun getApiKey(): String
    fun isDebugMode(): Boolean
    /**
     * Nullable, so callers must handle an unset value as well as true and false.
     */
    fun getOptionalFlag(): Boolean?
    fun getSecurityConfig(): SecurityPolicy2
    /** The managed instance's URL; null when none is configured (EnvironmentManager then adds none). */
    fun getRegion(): String?
    fun getUserAgent(): String
    fun isTelemetryEnabled(): Boolean
    fun isSyncEnabled(): Boolean
    fun isLoggingEnabled(): Boolean
}
