/*
 * Starts an AppAuth authorization request builder for the code response type, taking the client ID
 * and redirect URL from the auth metadata; callers finish and build it.
 */
package app.auth3

import android.net.Uri
import app.servicenow.AuthMetaData
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Creates authorization requests from the auth metadata.
 */
class AuthorizationRequestFactory(private val constants: AuthMetaData) {

    fun buildAuthRequest(authorizationServiceConfiguration: AuthorizationServiceConfiguration): AuthorizationRequest.Builder {

        return AuthorizationRequest.Builder(
                authorizationServiceConfiguration,
                constants.clientId,
                "code",
                Uri.parse(constants.redirectUrl)
        )
    }
}
