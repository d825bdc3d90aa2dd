/*
 * Declares what callers can do with the stored conversation. They can watch LiveData holders for
 * the newest item, the conversation and chat state, the menus and the top buttons. They can read
 * nullable snapshots of the newest and oldest items. They can page, load, save, update and delete
 * ConversationItem rows by message id.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.TopButtons
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * The conversation as stored on the device: its items, its state and the session's menus.
 */
interface ChatRepo {
    val mostRecentConversationItemLiveData: LiveData<ConversationItem>
    val mostRecentMessageWithNewIdLiveData: LiveData<ConversationItem>
    val conversationStateLiveData: LiveData<ConversationState>
    val currentChatStateLiveData: LiveData<ChatState>
    /**
     * A Maybe emits at most one avatar string or completes with no value, so subscribers must
     * handle the empty case.
     */
    val liveAgentAvatar: Maybe<String>
    val mostRecentConversationItem: ConversationItem?
    val oldestConversationItem: ConversationItem?
    val menuItemsLiveData: LiveData<StartSessionInformation>
    val currentTopButtonsLiveData: LiveData<TopButtons>

    /**
     * Returns a Completable: the work runs only when subscribed and reports completion or an
     * error, never a result value.
     */
    fun abandonUnrespondedInputControls(): Completable
    fun deleteAfterMessageId(messageId: String)
    fun deleteEverything()
    fun getAfterMessageId(messageId: String, limit: Int): List<ConversationItem>
    fun getAll(limit: Int): List<ConversationItem>
    fun getBeforeMessageId(messageId: String, limit: Int): List<ConversationItem>
    /**
     * Both the id and the result are nullable, so a lookup with no id is allowed and no match
     * comes back as null.
     */
    fun getConversationItem(messageId: String?): ConversationItem?
    fun initializeChatRepo(sessionId: String?, conversations: List<Conversation>?, initialConversationId: String?)
    fun loadById(messageId: String): ConversationItem?
    fun saveConversationItems(conversationItem: List<ConversationItem>, replaceExisting: Boolean = false)
    fun triggerRefreshUi()
    fun updateConversationItem(conversationItem: ConversationItem)
}
