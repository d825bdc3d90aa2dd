/*
 * Creates the AuthState for a service configuration: a plain AuthState normally, or a
 * MockTokenProvider when isMocked is true.
 */
package openid

import app.auth.MockTokenProvider
import net.openid.appauth.AuthState as c_2
import net.openid.appauth.AuthorizationServiceConfiguration as h

abstract class AuthConfigs {
    companion object {
        /**
         * Factory to provide auth service interface
         */
        @JvmStatic
        fun createAuthService(
            serviceConfig: h,
            isMocked: Boolean
        ): c_2 {
            return if (!isMocked) c_2(serviceConfig) else MockTokenProvider(serviceConfig)
        }
    }
}
