package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.network.PlatformService
import dagger.Lazy
import io.reactivex.rxjava3.core.Single

/**
 * Asks the instance how many chat messages the user has not read. Without a logged in user the
 * count is 0 and the instance is not asked.
 */
class UnreadMessageCountRepo internal constructor(
    private val platformService: Lazy<PlatformService>,
    private val authManager: Lazy<AuthManager>,
    private val nowChat: NowChat
) {
    fun fetchUnreadMessageCount(): Single<Int> = Single.defer {
        if (!authManager.get().isLoggedIn()) {
            Single.just(0)
        } else {
            platformService.get().fetchUnreadMessageCount().map { it.result?.count ?: 0 }
        }
    }
}
