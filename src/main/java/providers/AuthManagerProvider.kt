package providers

import com.zennetec.sdk.auth.AuthenticationManager

/**
 * The current instance's AuthenticationManager for the indoor map's calls, or why there is none.
 */
interface AuthManagerProvider {
    val authManager: Result<AuthenticationManager>
}
