/*
 * Wraps a chat state as an RxJava Function that hands a ChatStateUpdate carrying it to the given
 * DAO's applyUpdate.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.functions.Function

internal class ChatStateApplier(
    private val state: ChatState
): Function<SessionContextDao, Unit> {
    override fun apply(it: SessionContextDao) {
        it.applyUpdate(ChatStateUpdate(state))
    }
}
