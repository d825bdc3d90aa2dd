/*
 * Supplies the authentication manager as a Result: success when serviceNow returns an auth
 * context, otherwise FailedToGetAuthenticationManager.
 */
package com.zennetec.mobilesky.indoorMap.domain.authentication

import app.servicenow.ServiceNowManager
import com.zennetec.sdk.auth.AuthenticationManager
import providers.AuthManagerProvider

class AuthManagerProviderImpl(
    private val serviceNow: ServiceNowManager
): AuthManagerProvider {
    override val authManager: Result<AuthenticationManager> get() =
        serviceNow.getAuthContext()?.let {
            Result.success(it)
        } ?: Result.failure(AuthFailure.FailedToGetAuthenticationManager)
}
