package com.zennetec.nowchat.network

import android.annotation.SuppressLint
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider as a

/**
 * This class is responsible for fetching and processing historical chat conversations.
 * It handles the synchronization state of the history fetching process via the [SessionContextDao]
 * and initiates fetching the history from the backend.
 *
 */
class ConversationHistory(
	private val platformService: PlatformService,
	private val consumerAccountIdProvider: a<String?>,
	private val sessionContextDao: SessionContextDao,
	private val historyTransformer: ConversationHistoryTransformer,
	private val chatRepo: ChatRepo,
	private val nowChat: NowChat,
	private val conversationRepository: ConversationRepository,
) {
	companion object {
		private const val TAG = "ConversationHistory"
	}

	/**
	 * Every history sync state change goes through this single write to the session context.
	 */
	private fun updateHistoryFetchState(state: SyncState) {
		sessionContextDao.applyUpdate {
			historySyncState = state
		}
	}

	/**
	 * Fetches conversation history from the backend.
	 * This method orchestrates the entire process of fetching conversations,
	 * transforming them into conversation items, and saving them to the repository.
	 *
	 * Update sync state appropriately during various stages of the process.
	 * FETCHING - set when the fetch starts
	 * COMPLETED - set when the result yields no conversation items
	 * NOT_COMPLETE - set when the result yields at least one conversation item
	 * ERROR - When error occurs during the process
	 */
	@SuppressLint("CheckResult")
	fun fetchConversationHistory() {
		NowChatLog.d("ConversationHistory: Syncing older conversations")

		// FETCHING is written before the account id is read, so it is already set if that lookup
		// throws. The request passes the message id of the oldest stored conversation item, or
		// null when the repository has none. On success the raw conversations are saved before
		// transformation. An empty transformed list then records COMPLETED, and any items record
		// NOT_COMPLETE.
		b.fromAction {
			// Indicate that fetching is in progress.
			updateHistoryFetchState(SyncState.FETCHING)
		}
			.andThen(v.fromCallable {
				// Retrieve the consumer account ID or throw an exception if null.
				consumerAccountIdProvider.get() ?: throw Exception("No consumer account id")
			})
			.flatMap { consumerAccountId ->
				// Fetch conversation history from the platform service.
				platformService.fetchConversationHistory(
					consumerAccountId,
					chatRepo.oldestConversationItem?.messageId
				)
			}
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.doFinally {
				// Stop Firebase tracing regardless of success or failure.
				nowChat.nowChatCallback.stopFirebaseTracing("cs/consumerAccount/{consumerAccountId}/message")
			}
			.subscribe({ conversationHistoryResponse ->
				val conversations = conversationHistoryResponse.conversations

				// Save the raw conversations.
				conversationRepository.saveConversations(conversations)

				// Transform raw history into conversation items.
				val chatItems = historyTransformer.transformHistory(conversations, null)

				// Update the sync state based on whether any items were returned.
				updateHistoryFetchState(if (chatItems.isEmpty()) SyncState.COMPLETED else SyncState.NOT_COMPLETE)

				// The page is older than every stored item, so it goes before the oldest one and below 0 (which
				// insertList reads as not placed), 10 apart, in its own order.
				val oldestLocalSequence = minOf(chatRepo.oldestConversationItem?.localSequence ?: 0, 0)
				chatItems.forEachIndexed { i, item -> item.localSequence = oldestLocalSequence - 10 * (chatItems.size - i) }

				// Save the transformed chat items to the repository.
				chatRepo.saveConversationItems(chatItems, false)

				// Start Firebase tracing with an empty map.
				nowChat.nowChatCallback.startFirebaseTracing("cs/consumerAccount/{consumerAccountId}/message", mutableMapOf())
			}, { e ->
				// Log any errors and update the sync state to ERROR.
				NowChatLog.e("ChatRepo: Error fetching conversations: ${e.message}")
				// Errors from any earlier step land here, so the state ends as ERROR rather than
				// staying at FETCHING.
				updateHistoryFetchState(SyncState.ERROR)
			})
	}
}
