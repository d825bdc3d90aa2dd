package com.zennetec.nowchat.network

import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.repo.AuthTokenRepo
import fu.b
import retrofit2.HttpException

@NowChatScope
internal open class AuthManager(
    private val authTokenRepo: AuthTokenRepo,
    private val unreadMessageCountPoller: UnreadMessageCountPoller
) {
    class NullTokenException : Exception()
    class InstancePluginNotInstalledException : Exception()
    class InvalidTokenException(val httpException: HttpException) : Exception()

    fun isLoggedIn(): Boolean = authTokenRepo.isLoggedIn()

    fun logout() {
        /**
         * While the poller is running, the stored token is kept, so logout leaves authTokenRepo
         * unchanged.
         */
        if (!unreadMessageCountPoller.isPolling()) authTokenRepo.clear()
    }

    fun processUserToken(authToken: AuthToken): b = b.t {
        // An empty token value fails with NullTokenException and never reaches authTokenRepo.
        if (authToken.value.isEmpty())
            b.D(NullTokenException())
        else {
            b.E { authTokenRepo.setAuthToken(authToken) }
        }
    }
}
