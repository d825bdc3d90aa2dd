package com.zennetec.sdk.auth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth3.AuthorizationRequestFactory
import app.servicenow.AuthMetaData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.connectivity.ConnectionBuilder
import java.net.HttpURLConnection
import java.net.URL
import java.util.function.Consumer
import javax.inject.Provider

/**
 * One environment's OAuth session: logs in through AppAuth against the instance's endpoints, keeps
 * the AuthState (and the session context and csrf token that come with it) in the account storage
 * under the environment URL, and hands out fresh access tokens, refreshing them when needed.
 */
class AuthenticationManager internal constructor(
    private val context: Context,
    private val environmentUrl: String,
    private val instanceName: String?,
    private val metaData: AuthMetaData,
    private val accountStorage: AccountStorage,
    private val loginConfiguration: Provider<AuthorizationServiceConfiguration>,
    private val localLoginConfiguration: Provider<AuthorizationServiceConfiguration>,
    private val readHopConfiguration: Provider<AuthorizationServiceConfiguration>,
    private val readWriteHopConfiguration: Provider<AuthorizationServiceConfiguration>,
    private val reAuthConfiguration: AuthorizationServiceConfiguration,
    private val connectionBuilder: ConnectionBuilder
) {
    private var authState: AuthState? = null
    private var sessionContext: String? = null
    private var loginDate: Long? = null

    var csrfToken: String? = null
        private set

    var isInitialized = false
        private set

    private val service: AuthorizationService by lazy {
        AuthorizationService(context, AppAuthConfiguration.Builder().setConnectionBuilder(connectionBuilder).build())
    }

    /** Reads what the account storage holds for this environment. */
    fun initialize() {
        accountStorage.findAccount(environmentUrl)?.let { account ->
            val userData = accountStorage.readUserData(account)
            authState = userData.authState
            loginDate = userData.loginDate
            sessionContext = userData.sessionContext
            csrfToken = userData.csrfToken
        }
        isInitialized = true
    }

    fun start() {
        if (!isInitialized) initialize()
    }

    fun isAuthenticated(): Boolean = authState?.isAuthorized == true

    /**
     * A login is held (its tokens are kept) even when the instance has since refused them: the session is
     * then logged out (ServiceNowManager.performLogout), which is what clears them.
     */
    fun isLoggedIn(): Boolean = authState != null

    /** Offline use needs credentials that can be refreshed later. */
    fun isOfflineCapable(): Boolean = authState?.refreshToken != null

    fun getAccessToken(): String? = authState?.accessToken

    fun hasAccessToken(): Boolean = getAccessToken() != null

    fun getSessionContext(): String? = sessionContext

    fun getSessionToken(): String? = sessionContext

    fun getInstanceName(): String? = instanceName

    fun getEnvironmentName(): String? = instanceName ?: Uri.parse(environmentUrl).host

    /** Milliseconds until the access token expires, 0 when there is none. */
    fun getSessionTimeout(): Long =
        authState?.accessTokenExpirationTime?.let { maxOf(0L, it - System.currentTimeMillis()) } ?: 0L

    /** The next fetch refreshes the token instead of handing out the current one. */
    fun invalidateAccessToken() {
        authState?.needsTokenRefresh = true
    }

    /**
     * Calls back with a fresh access token, refreshing it at the token endpoint first when it has
     * expired or was invalidated; the refreshed state is stored.
     */
    fun fetchAccessToken(action: AuthState.AuthStateAction) {
        val state = authState
        if (state == null) {
            action.execute(null, null, AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED)
            return
        }
        state.performActionWithFreshTokens(service) { accessToken, idToken, ex ->
            if (ex == null) save()
            action.execute(accessToken, idToken, ex)
        }
    }

    fun getAccessTokenSingle(): Single<String> = Single.create { emitter ->
        fetchAccessToken { accessToken, _, ex ->
            when {
                ex != null -> emitter.onError(ex)
                accessToken == null -> emitter.onError(IllegalStateException("No access token"))
                else -> emitter.onSuccess(accessToken)
            }
        }
    }

    fun fetchAuthToken(): Single<String> = getAccessTokenSingle()

    /** A new access token from the token endpoint, whether or not the current one has expired. */
    fun refreshAccessToken(): Single<String> = Single.defer { invalidateAccessToken(); getAccessTokenSingle() }

    fun getSessionId(): Single<String> = Single.fromCallable { sessionContext ?: "" }

    fun updateSession(sessionId: String): Completable = Completable.fromAction {
        sessionContext = sessionId
        save()
    }

    /** Drops the session context so that the next request starts a new session. */
    fun refreshSession() {
        sessionContext = null
        save()
    }

    fun updateCsrfToken(token: String) {
        csrfToken = token
        save()
    }

    /**
     * The login request: the local-login, mobile hop (read or read/write) or default endpoint, with
     * the forced SSO id when the instance names one. Null when no browser can run it.
     */
    fun getLoginIntent(forceLocalLogin: Boolean, forceSsoId: String?, isMobileHopLogin: Boolean, isReadWriteMode: Boolean): Intent? {
        val configuration = when {
            forceLocalLogin -> localLoginConfiguration.get()
            isMobileHopLogin && isReadWriteMode -> readWriteHopConfiguration.get()
            isMobileHopLogin -> readHopConfiguration.get()
            else -> loginConfiguration.get()
        }
        val builder = AuthorizationRequestFactory(metaData).buildAuthRequest(configuration)
        if (!forceSsoId.isNullOrEmpty()) builder.setAdditionalParameters(mapOf("sso_id" to forceSsoId))
        return authorizationIntent(builder.build())
    }

    fun canReAuth(): Boolean = isAuthenticated()

    fun getReAuthIntent(): Intent? =
        authorizationIntent(AuthorizationRequestFactory(metaData).buildAuthRequest(reAuthConfiguration).build())

    /** The instance itself in a browser, for when the in-app login can't run. */
    fun getFallbackIntent(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(environmentUrl))

    private fun authorizationIntent(request: net.openid.appauth.AuthorizationRequest): Intent? = try {
        service.getAuthorizationRequestIntent(request)
    } catch (e: ActivityNotFoundException) {
        null
    }

    /**
     * Exchanges the authorization code of a login response for tokens and stores them as this
     * environment's account.
     */
    fun handleAuthResponse(
        data: Intent?,
        onSuccess: Runnable,
        onError: Consumer<AuthorizationException>,
        onCancelled: Runnable,
        launchedFromEnvironment: Boolean
    ) {
        val response = data?.let { AuthorizationResponse.fromIntent(it) }
        val exception = data?.let { AuthorizationException.fromIntent(it) }
        when {
            response != null -> {
                val state = AuthState(response, exception)
                service.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, ex ->
                    state.update(tokenResponse, ex)
                    if (ex != null) {
                        onError.accept(ex)
                    } else {
                        authState = state
                        loginDate = System.currentTimeMillis()
                        save()
                        onSuccess.run()
                    }
                }
            }
            exception != null && exception != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW ->
                onError.accept(exception)
            else -> onCancelled.run()
        }
    }

    fun handleReAuthResponse(data: Intent?, onSuccess: Runnable, onError: Consumer<AuthorizationException>, onCancelled: Runnable) =
        handleAuthResponse(data, onSuccess, onError, onCancelled, false)

    /** Revokes the access token at the instance. */
    fun revokeTokens(): Completable = Completable.fromAction {
        val token = getAccessToken() ?: return@fromAction
        val connection = URL(Uri.parse(environmentUrl).buildUpon().path("oauth_revoke_token.do").build().toString())
            .openConnection() as HttpURLConnection
        try {
            connection.setRequestProperty("Authorization", String.format("Bearer %s", token))
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    }

    /** Clears the credentials once the logout chain has run. */
    fun wrapLogout(logout: Completable): Completable = logout.doOnComplete { clearCredentials() }

    fun clearCredentials() {
        authState = null
        sessionContext = null
        csrfToken = null
        loginDate = null
    }

    fun clearAccountData() {
        clearCredentials()
        accountStorage.removeAccount(environmentUrl)
    }

    private fun save() {
        val userData = AccountStorage.UserData(authState, loginDate, sessionContext, csrfToken)
        val account = accountStorage.findAccount(environmentUrl)
        if (account != null) {
            accountStorage.updateUserData(account, userData)
        } else if (authState != null) {
            accountStorage.storeUserData(environmentUrl, userData)
            accountStorage.findAccount(environmentUrl)?.let { accountStorage.updateUserData(it, userData) }
        }
    }
}
