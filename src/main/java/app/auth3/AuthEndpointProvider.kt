/*
 * Builds the OAuth authorization and token URIs from the environment's base URL. buildAuthUri sets
 * the path and adds the reauth or logoutfirst flag, the client type only in debuggable
 * environments, and a network token when the registration manager returns one.
 */
package app.auth3

import android.net.Uri
import app.servicenow.ServiceComponent
import app.registration.DeviceRegistrationManager
import kotlinx.coroutines.runBlocking

/**
 * Provides urls for the oauth process.
 */
class AuthEndpointProvider(private val clientTypeRequestHeader: String,
                           private val environment: ServiceComponent,
                           private val deviceRegistrationManager: DeviceRegistrationManager) {

    private fun appendClientType(builder: Uri.Builder): Uri.Builder {
        if (environment.isDebuggable) {
            builder.appendQueryParameter("client_type", clientTypeRequestHeader)
        }
        return builder
    }

    private fun appendReauthParam(builder: Uri.Builder, reauthEndpoint: Boolean): Uri.Builder {
        val reauthParam = if (reauthEndpoint) "reauth" else "logoutfirst"
        builder.appendQueryParameter(reauthParam, "true")
        return builder
    }

    private fun appendNetworkToken(builder: Uri.Builder): Uri.Builder {
        // runBlocking holds the calling thread until the suspending token lookup finishes, so
        // buildAuthUri blocks its caller for the length of that lookup.
        val networkToken = runBlocking { deviceRegistrationManager.getNetworkToken(environment.environmentURL) }
        if (networkToken != null) {
            builder.appendQueryParameter("glide_tdn_tkn", networkToken)
        }
        return builder
    }

    fun buildAuthUri(reauthEndpoint: Boolean): Uri {
        val builder = Uri.parse(environment.environmentURL).buildUpon()
        // path replaces any path already present in the environment URL rather than appending to
        // it.
        builder.path("oauth_auth.do")
        return appendNetworkToken(appendClientType(appendReauthParam(builder, reauthEndpoint))).build()
    }

    fun buildTokenUri(): Uri {
        val builder = Uri.parse(environment.environmentURL).buildUpon()
        builder.path("oauth_token.do")
        return builder.build()
    }
}
