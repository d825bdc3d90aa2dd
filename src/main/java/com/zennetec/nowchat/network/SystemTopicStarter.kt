package com.zennetec.nowchat.network

import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake
import com.zennetec.nowchat.network.handshake.TopicCancel
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable

/**
 * Starts the system's own topics: ending the running conversation and the transfer to a live
 * agent.
 */
class SystemTopicStarter(
    private val sessionContextDao: SessionContextDao,
    private val topicCancel: TopicCancel,
    private val startLiveAgentHandshake: StartLiveAgentHandshake,
    private val chatRepo: ChatRepo
) {
    /**
     * Cancels the topic; the items still waiting for an answer can no longer be answered.
     */
    fun endConversation(): Completable =
        topicCancel.cancelTopic().andThen(chatRepo.abandonUnrespondedInputControls())

    fun startLiveAgent(): Completable = Completable.fromAction {
        sessionContextDao.applyUpdate { currentChatState = ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT }
    }.andThen(startLiveAgentHandshake.handshakeCompletable)
}
