/*
 * Wraps AuthTokenRepo to report login state, store a user's token and clear stored credentials.
 * Logout asks the unread-count poller first.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.repo.AuthTokenRepo
import io.reactivex.rxjava3.core.Completable
import retrofit2.HttpException

@NowChatScope
open class AuthManager internal constructor(
    private val authTokenRepo: AuthTokenRepo,
    private val unreadMessageCountPoller: UnreadMessageCountPoller
) {
    class NullTokenException : Exception()
    class InstancePluginNotInstalledException : Exception()
    class InvalidTokenException(val httpException: HttpException) : Exception()

    fun isLoggedIn(): Boolean = authTokenRepo.isLoggedIn()

    fun logout() {
        /**
         * While the poller reports that it is polling, logout does nothing and the token stays
         * stored.
         */
        if (!unreadMessageCountPoller.isPolling()) authTokenRepo.clear()
    }

    /**
     * Nothing runs until subscription. An empty token value errors with NullTokenException;
     * otherwise the token is stored when the action runs.
     */
    fun processUserToken(authToken: AuthToken): Completable = Completable.defer {
        if (authToken.value.isEmpty())
            Completable.error(NullTokenException())
        else {
            Completable.fromAction { authTokenRepo.setAuthToken(authToken) }
        }
    }
}
