package com.zennetec.nowchat.repo

import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChatScope

/**
 * The user's token from the host app, the CSRF user token from the instance, and whether the
 * instance last accepted the token.
 */
@NowChatScope
class AuthTokenRepo {
    enum class TokenState {
        UNKNOWN,
        VALID,
        INVALID
    }

    @Volatile
    private var token: AuthToken? = null

    @Volatile
    var csrfUserToken: String? = null

    @Volatile
    var tokenState: TokenState = TokenState.UNKNOWN
        private set

    /**
     * The token the host app gave; reading it before [setAuthToken] fails.
     */
    val authToken: AuthToken
        get() = token ?: throw IllegalStateException("No auth token set")

    @Synchronized
    fun setAuthToken(authToken: AuthToken) {
        token = authToken
        tokenState = TokenState.UNKNOWN
    }

    fun setTokenState(state: TokenState) {
        tokenState = state
    }

    fun isLoggedIn(): Boolean = token != null && tokenState != TokenState.INVALID

    @Synchronized
    fun clear() {
        token = null
        csrfUserToken = null
        tokenState = TokenState.UNKNOWN
    }
}
