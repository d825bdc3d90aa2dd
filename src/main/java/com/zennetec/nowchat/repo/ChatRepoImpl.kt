/*
 * Keeps chat data in local DAOs and exposes it as LiveData and RxJava streams. A combined
 * ConversationState is built from two Flowables. One reacts to session-context changes and the
 * other to conversation-item list changes. Each moves onto the shared single-thread scheduler and
 * re-reads the other side synchronously, and their merge backs conversationStateLiveData.
 * Initialization runs on the IO scheduler. It either seeds the store from supplied conversations,
 * only when no items exist yet, or wipes everything and resets the session to virtual-agent chat.
 * Other writes go straight to the DAOs.
 */
package com.zennetec.nowchat.repo

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ConversationHistoryTransformer
import com.zennetec.nowchat.network.ConversationRepository
import com.zennetec.nowchat.network.SyncState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Both sides of the conversation state are built on this one thread, in the order their changes
// came, so a state read from an older snapshot can't land after a newer one.
private val conversationStateScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

/**
 * The source of truth for all current sessionId data in this api
 */
@NowChatScope
class ChatRepoImpl(
    private val dao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao,
    sessionInformationDao: SessionInformationDao,
    private val baseUrlProvider: Provider<String>,
    private val conversationRepository: ConversationRepository,
    private val historyTransformer: ConversationHistoryTransformer,
    private val currentTimeMillisProvider: Provider<Long>,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ChatRepo {

    // Scope on the injected dispatcher, used by triggerRefreshUi so the session-context write runs
    // off the caller's thread.
    private val coroutineScope = CoroutineScope(coroutineDispatcher)
    // Uses full equality, so an edit to the same most recent message emits again; the stream below
    // emits only when the message ID changes.
    override val mostRecentConversationItemLiveData: LiveData<ConversationItem> =
        (
            dao.getMostRecentFlowable()
                .distinctUntilChanged()
        ).toLiveData()

    // don't dispatch an event again with the same message ID
    override val mostRecentMessageWithNewIdLiveData: LiveData<ConversationItem> =
        (
            dao.getMostRecentFlowable()
                .distinctUntilChanged { old: ConversationItem, new: ConversationItem -> old.messageId == new.messageId }
        ).toLiveData()

    // The Triple narrows distinctUntilChanged to chat state, history sync state and lastUpdated,
    // so changes to other session-context fields do not rebuild the state.
    private val sessionContextObservable: Flowable<ConversationState> =
        sessionContextDao.getSessionContextFlowable().map {
            Triple(
                it.currentChatState,
                it.historySyncState,
                it.lastUpdated
            )
        }.distinctUntilChanged().observeOn(conversationStateScheduler).map {
            // Items and conversations are re-read synchronously for each distinct session change.
            ConversationState(
                dao.getAll(),
                conversationRepository.getAll(),
                it.first,
                it.second,
                it.third
            )
        }

    // whenever the list of conversationItems changes
    private val conversationItemsObservable: Flowable<ConversationState> =
        dao.getAllFlowable().distinctUntilChanged().observeOn(conversationStateScheduler).map {
            // Session context is read at the moment this item list is processed on the state
            // thread, not taken from a stream.
            val sessionContext = sessionContextDao.get()
            ConversationState(
                it,
                conversationRepository.getAll(),
                sessionContext.currentChatState,
                sessionContext.historySyncState,
                sessionContext.lastUpdated
            )
        }

    // This is a getter, so each access creates a new LiveData with its own subscriptions to both
    // Flowables. The final distinctUntilChanged drops a state equal to the one just emitted, for
    // example when both sides produce the same snapshot.
    override val conversationStateLiveData: LiveData<ConversationState>
        get() = (
            sessionContextObservable.mergeWith(conversationItemsObservable).distinctUntilChanged()
        ).toLiveData()

    override val currentChatStateLiveData =
        (sessionContextDao.getCurrentChatStateFlowable().distinctUntilChanged()).toLiveData()

    // Nothing runs until subscription. Each item still awaiting a user response is then updated to
    // UNANSWERED_PAST_ITEM, one update per item.
    override fun abandonUnrespondedInputControls(): Completable = Completable.fromCallable {
        dao.getAwaitingUserResponse().forEach {
            dao.update(it) {
                responseDeliveredStatus = ResponseDeliveredStatus.UNANSWERED_PAST_ITEM
            }
        }
    }

    override fun deleteAfterMessageId(messageId: String) {
        dao.deleteAfter(messageId)
    }

    override fun deleteEverything() {
        dao.deleteAll()
    }

    // The anchor item's sequence and localSequence set the starting position; an unknown messageId
    // yields an empty list instead of an error.
    override fun getAfterMessageId(messageId: String, limit: Int): List<ConversationItem> = loadById(messageId)?.run {
        dao.getAfterSequence(sequence, localSequence, limit)
    } ?: emptyList()

    override fun getAll(limit: Int): List<ConversationItem> = dao.getAll(limit)

    override fun getBeforeMessageId(
        messageId: String,
        limit: Int
    ): List<ConversationItem> = loadById(messageId)?.run {
        // Same lookup as getAfterMessageId, but it reads items before the anchor.
        dao.getBeforeSequence(sequence, localSequence, limit)
    } ?: emptyList()

    // A null messageId returns null without querying the DAO.
    override fun getConversationItem(messageId: String?) = messageId?.let(dao::loadById)

    override val liveAgentAvatar: Maybe<String>
        get() {
            // If the stored avatar is null, the Maybe completes empty; otherwise it is prefixed,
            // so base B and avatar A give "B/A".
            return Maybe.fromCallable {
                sessionContextDao.get().liveAgentAvatar
            }.map {
                "${baseUrlProvider.get()}/$it"
            }.subscribeOn(Schedulers.io())
        }

    override val mostRecentConversationItem: ConversationItem?
        get() = dao.getMostRecent()

    override val oldestConversationItem: ConversationItem?
        get() = dao.getOldest()

    @SuppressLint("CheckResult")
    override fun initializeChatRepo(
        sessionId: String?,
        conversations: List<Conversation>?,
        initialConversationId: String?
    ) {
        // Fire-and-forget: the Completable is subscribed here and not returned, so callers cannot
        // wait on it, and failures are only logged.
        initializeChatRepoCompletable(sessionId, conversations, initialConversationId).subscribeOn(
            Schedulers.io()
        ).subscribeBy(
            onError = {
                NowChatLog.e("Error initializing chat repo", it)
            },
            onComplete = {
                NowChatLog.d("ChatRepo, Successfully Initialized chat repo")
            }
        )
    }

    private fun initializeChatRepoCompletable(
        sessionId: String?,
        conversations: List<Conversation>?,
        initialConversationId: String?
    ) = Completable.fromAction {
        if (!conversations.isNullOrEmpty()) {
            // An existing most recent item means the session was resumed, so seeding is skipped
            // entirely and sessionId is left unchanged.
            if (dao.getMostRecent() == null)/*If we didn't already resume*/ {
                // The sessionId is stored before any history is written.
                sessionContextDao.applyUpdate { this.sessionId = sessionId }
                // Conversations are saved first. The transformed items are then saved, and
                // conversation state is updated last from both lists.
                conversationRepository.saveConversations(conversations)
                val recreatedConversationItems = historyTransformer.transformHistory(
                    conversations,
                    initialConversationId
                )
                saveConversationItems(recreatedConversationItems,
                    replaceExisting = true)
                conversationRepository.updateConversationState(
                    conversations,
                    recreatedConversationItems
                )
            }
        } else {
            // Null or empty conversations wipe all stored items, then mark history sync as
            // completed in virtual-agent chat.
            deleteEverything()
            sessionContextDao.applyUpdate {
                this.sessionId = sessionId
                historySyncState = SyncState.COMPLETED
                currentChatState = ChatState.VIRTUAL_AGENT_CHAT
            }
        }
    }

    override fun loadById(messageId: String) = dao.loadById(messageId)

    override fun saveConversationItems(conversationItem: List<ConversationItem>, replaceExisting: Boolean) {
        dao.insertList(conversationItem)
    }

    // Returns immediately. The new lastUpdated changes the Triple compared in
    // sessionContextObservable, which forces a fresh ConversationState even when nothing else
    // changed.
    override fun triggerRefreshUi() {
        coroutineScope.launch {
            sessionContextDao.applyUpdate { lastUpdated = currentTimeMillisProvider.get() }
        }
    }

    override fun updateConversationItem(conversationItem: ConversationItem) =
        dao.update(conversationItem)

    // Emits session information only when it differs from the previous value.
    override val menuItemsLiveData =
        (sessionInformationDao.flowable.distinctUntilChanged()).toLiveData()

    // Emits the top buttons only when they differ from the previous value.
    override val currentTopButtonsLiveData =
        (sessionContextDao.getTopButtonFlowable().distinctUntilChanged()).toLiveData()
}
