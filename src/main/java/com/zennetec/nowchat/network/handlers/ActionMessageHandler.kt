/*
 * Processes incoming chat action messages by type, turning each payload into updates of shared
 * state: the session context's chat state and latency data, stored conversation items, the agent
 * header state, and support-queue data. A caller checks canHandle and then calls handleMessage,
 * whose `when` picks one private handler per type. Each handler digs its payload out of
 * message.data["data"], often under "actionMessage", using safe casts, so a missing or mistyped
 * payload ends the handler quietly instead of throwing. The spinner and queue handlers also write
 * the public mutable fields and push queues into supportQueueSubject for readers elsewhere.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.chatAgentState.ChatAgentState
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ChatSubHeader
import com.zennetec.nowchat.network.LatencyResponse
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.MessageType.*
import com.zennetec.nowchat.network.SupportQueue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.toJson
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import io.reactivex.rxjava3.subjects.Subject as f
import javax.inject.Provider as a

@NowChatScope
class ActionMessageHandler(
    private val conversationItemDao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao,
    private val moshi: Moshi,
    private val chatAgentStateRepository: ChatAgentStateRepository,
    private val currentTimeMillisProvider: a<Long>
) : IncomingMessageHandler {

    /**
     * Receives each SupportQueue that parses from a SUBSCRIBE_TO_SUPPORT_QUEUE message; nothing is
     * pushed when parsing fails.
     */
    val supportQueueSubject: f<SupportQueue> = c_2.create()
    /**
     * Starts as "" but becomes null after any START_SPINNER whose actionMessage lacks a string
     * "message".
     */
    var actionMessageSubMessage: String? = ""
    /**
     * True only when spinnerType is a string other than "none"; a missing spinnerType gives false.
     */
    var showWaitTime: Boolean = false
    /**
     * Overwritten on every SUBSCRIBE_TO_SUPPORT_QUEUE, becoming null when numericAverageWaitTime
     * is absent or not a Double.
     */
    var waitTimeForLiveAgent: Double? = null

    private fun handleChatSubHeader(message: Message) {
        val actionMessage = (message.data?.get("data") as? Map<*, *>)
            ?.get("actionMessage") as? Map<String, Any> ?: return
        // Re-serialises the map so Moshi can build a ChatSubHeader from it.
        val json = actionMessage.toJson() ?: return
        val chatSubHeader = moshi.adapter(ChatSubHeader::class.java).fromJson(json)
        // Avatar and name are null here, and a failed parse still emits a state whose message is
        // null.
        chatAgentStateRepository.emit(
            ChatAgentState.LiveAgentState(null, null, chatSubHeader?.message)
        )
    }

    private fun handleProcessingResponse(message: Message) {
        val messageData = message.data?.get("data") as? Map<*, *> ?: return
        // A missing message string becomes "", so a LatencyResponse is still stored.
        val latencyResponseMessage = (messageData["actionMessage"] as? Map<*, *>)
            ?.get("message") as? String ?: ""
        // Ties the latency text to the newest stored item's messageId, or "" when no item exists.
        val lastConversationItemMessageId = conversationItemDao.getMostRecent()?.messageId.orEmpty()

        // Both fields are set inside one applyUpdate block.
        sessionContextDao.applyUpdate {
            latencyResponse = LatencyResponse(latencyResponseMessage, lastConversationItemMessageId)
            lastUpdated = currentTimeMillisProvider.get()
        }
    }

    private fun handleSeparator(message: Message) {
        val messageData = message.data?.get("data") as? Map<String, Any> ?: return
        conversationItemDao.insert(
            ConversationItem.fromMessageData(messageData, SEPARATOR)
        )
    }

    private fun handleStartSpinner(message: Message) {
        val actionMessage = (message.data?.get("data") as? Map<*, *>)?.get("actionMessage") as? Map<*, *>
        // Replaced on every START_SPINNER, including with null.
        actionMessageSubMessage = actionMessage?.get("message") as? String

        val spinnerTypeName = actionMessage?.get("spinnerType") as? String
        showWaitTime = spinnerTypeName != null && spinnerTypeName != "none"

        sessionContextDao.applyUpdate {
            currentChatState = ChatState.WAITING_FOR_LIVE_AGENT
        }
    }

    private fun handleStopSpinner() {
        sessionContextDao.applyUpdate { currentChatState = ChatState.LIVE_AGENT_CHAT }
    }

    private fun handleSubscribeToSupportQueue(message: Message) {
        val actionMessage = (message.data?.get("data") as? Map<*, *>)?.get("actionMessage") as? Map<*, *>
        // Read before the early return below, so the wait time still updates when the queue map
        // cannot be turned into a SupportQueue.
        waitTimeForLiveAgent = (actionMessage?.get("supportQueue") as? Map<*, *>)
            ?.get("numericAverageWaitTime") as? Double
        val jsonMap = actionMessage?.get("supportQueue") as? Map<String, Any> ?: return
        val json = jsonMap.toJson() ?: return
        moshi.adapter(SupportQueue::class.java).fromJson(json)?.let {
            supportQueueSubject.onNext(it)
        }
    }

    private fun handleSwitchToAutoPilot() {
        sessionContextDao.applyUpdate { currentChatState = ChatState.VIRTUAL_AGENT_CHAT }
    }

    private fun handleSwitchToLiveAgent(message: Message) {
        val sender = (message.data?.get("data") as? Map<*, *>)?.get("sender") as? Map<*, *>

        val avatarPath = sender?.get("avatarPath") as? String
        val liveAgentName = sender?.get("name") as? String
        // Only an explicit false hides avatar and name; a missing flag (null) takes the else
        // branch and shows both.
        val showNameInHeader = sender?.get("showNameInHeader") as? Boolean

        // Without the name in the header, neither the avatar nor the agent name is shown
        val liveAgentState = if (showNameInHeader == false) {
            ChatAgentState.LiveAgentState(null, null, "")
        } else {
            ChatAgentState.LiveAgentState(avatarPath, liveAgentName, "")
        }

        // The chat state changes before the new agent state is emitted.
        sessionContextDao.applyUpdate { currentChatState = ChatState.LIVE_AGENT_CHAT }
        chatAgentStateRepository.emit(liveAgentState)
    }

    private fun handleSwitchToVirtualAgent() {
        chatAgentStateRepository.emit(ChatAgentState.VirtualAgentState)
    }

    private fun handleSystem(message: Message) {
        val messageData = message.data?.get("data") as? Map<String, Any> ?: return
        conversationItemDao.insert(
            ConversationItem.fromMessageData(messageData, SYSTEM)
        )
    }

    private fun handleTopicFinished() {
        // Resets the header to the virtual agent and then marks that no chat is active.
        chatAgentStateRepository.emit(ChatAgentState.VirtualAgentState)
        sessionContextDao.applyUpdate { currentChatState = ChatState.NO_ACTIVE_CHAT }
        NowChatLog.d("ActionMessageHandler: Chat is completed.")
    }

    /**
     * Lists the types handleMessage accepts; any type not listed is expected to go to another
     * handler.
     */
    override fun canHandle(type: MessageType): Boolean {
        return type == SUBSCRIBE_TO_SUPPORT_QUEUE ||
            type == SEPARATOR ||
            type == SYSTEM ||
            type == START_SPINNER ||
            type == STOP_SPINNER ||
            type == SWITCH_TO_LIVE_AGENT ||
            type == SWITCH_TO_VIRTUAL_AGENT ||
            type == CONNECT_TO_LIVE_AGENT ||
            type == SUBSCRIBE_TO_CHAT_PRESENCE ||
            type == TOPIC_FINISHED ||
            type == CHAT_SUB_HEADER_MESSAGE ||
            type == PROCESSING_MESSAGE ||
            type == SWITCH_TO_AUTO_PILOT
    }

    override fun handleMessage(message: Message, type: MessageType) {
        // Each type maps to exactly one handler; a type without a branch is only logged.
        when (type) {
            CHAT_SUB_HEADER_MESSAGE -> handleChatSubHeader(message)
            SUBSCRIBE_TO_SUPPORT_QUEUE -> handleSubscribeToSupportQueue(message)
            SEPARATOR -> handleSeparator(message)
            PROCESSING_MESSAGE -> handleProcessingResponse(message)
            SYSTEM -> handleSystem(message)
            START_SPINNER -> handleStartSpinner(message)
            STOP_SPINNER -> handleStopSpinner()
            SWITCH_TO_LIVE_AGENT -> handleSwitchToLiveAgent(message)
            SWITCH_TO_VIRTUAL_AGENT -> handleSwitchToVirtualAgent()
            TOPIC_FINISHED -> handleTopicFinished()
            SWITCH_TO_AUTO_PILOT -> handleSwitchToAutoPilot()
            else -> NowChatLog.d("ActionMessageHandler: Type not handled $message")
        }
        // Logged after every call, including types that fell to the else branch.
        NowChatLog.d("ActionMessageHandler: confirmed message $message")
    }

    companion object {
        private const val TAG = "ActionMessageHandler"
    }
}
