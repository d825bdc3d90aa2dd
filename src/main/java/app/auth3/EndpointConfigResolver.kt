/*
 * Chooses a browser security policy and a service URL, preferring the auth provider named in the
 * instance properties and falling back to the settings provider's values.
 */
package app.auth3

import app.auth2.AuthConfig
import app.browser2.SettingsProvider
import app.servicenow.ServiceNowManager as InstanceManager
import net.openid.appauth.browser.BrowserMatcher as SecurityPolicy2

class EndpointConfigResolver(
        private val appConfigManager: SettingsProvider,
        private val serviceNow: InstanceManager
) {
    fun resolveServerConfig(): SecurityPolicy2? {
        if (appConfigManager.isDebugMode()) {
            // Only in debug mode is the instance's authenticationBrowser consulted; an unknown or
            // missing name yields null and falls back to getSecurityConfig.
            return AuthConfig.AuthProvider.fromName(serviceNow.properties?.authenticationBrowser)?.securityPolicy()
                    ?: appConfigManager.getSecurityConfig()
        }
        return appConfigManager.getSecurityConfig()
    }

    fun resolveServiceUrl(): String {
        if (appConfigManager.isSyncEnabled()) {
            return AuthConfig.AuthProvider.fromName(serviceNow.properties?.externalBrowser)?.serverUrl()
                    ?: appConfigManager.getUserAgent() ?: ""
        }
        return appConfigManager.getUserAgent() ?: ""
    }
}
