/*
 * Records thumbs-up and thumbs-down feedback on chat messages and keeps the menu's thumb icons in
 * step with it. A click works out the toggled feedback type and writes it into the stored
 * conversation item straight away. It then posts the feedback on a coroutine and publishes the
 * outcome to subscribers. On failure it restores the previous state, and on success it sends an
 * analytics event. Carousel items keep one type per card index in a FeedbackMultiple map, other
 * items hold a single FeedbackSingle value, and the companion helpers are shared by click handling
 * and icon rendering.
 */
package com.zennetec.nowchat.ui.menu.feedback

import android.content.Context
import android.content.res.Resources
import android.view.Menu
import androidx.core.content.res.ResourcesCompat
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.menu.CarouselFeedbackItem
import com.zennetec.nowchat.ui.menu.FeedbackItem
import com.zennetec.nowchat.ui.models.FeedbackState
import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import io.reactivex.rxjava3.core.Observable as r
import javax.inject.Provider as a
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@NowChatScope
class FeedbackUIHandler constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val feedbackService: FeedbackService,
    private val chatRepo: ChatRepo,
    private val guestSessionId: a<String>,
    private val resources: Resources,
    private val nowChat: NowChat
) {
    /**
     * Emits one FeedbackResult per post attempt that reaches a result; because it is a publish
     * subject, subscribers only see results emitted after they subscribe.
     */
    private val feedbackResultPublishSubject = c_2.create<FeedbackResult>()
    /**
     * Every click launches its work in this scope, and nothing in this class cancels it.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    fun getFeedbackResultObservable(): r<FeedbackResult> = feedbackResultPublishSubject

    internal fun handleThumbClicked(
        feedbackType: FeedbackType,
        feedbackItem: FeedbackItem
    ) {
        // Without a message id the item can be neither looked up nor posted, so the click is
        // ignored.
        val messageId = feedbackItem.messageId ?: return
        // Captured at click time so that a failed post can put back exactly the state the item had
        // before the click.
        val originalFeedbackState = feedbackItem.feedbackState
        // Example: the item shows Accepted and the user taps Accepted, so the old type is Accepted
        // and the new type becomes Ignored, clearing the vote; tapping Rejected instead gives
        // Rejected.
        val oldFeedbackType = calculateOldFeedbackType(feedbackItem, feedbackType)
        val newFeedbackType = calculateNewFeedbackType(oldFeedbackType, feedbackType)

        coroutineScope.launch {
            // If the repository has no such item, nothing is updated, posted or published.
            val conversationItem: ConversationItem = chatRepo.getConversationItem(messageId) ?: return@launch
            val newFeedbackState = when (feedbackItem) {
                is CarouselFeedbackItem -> {
                    // With no existing multiple state, a new FeedbackMultiple is built from the
                    // new type and a one-entry map for this card.
                    when (val state = conversationItem.feedbackState) {
                        is FeedbackState.FeedbackMultiple -> {
                            // Copies the existing per-card map so that only this card's entry
                            // changes and the other cards keep their votes.
                            val mutableMap = state.feedbackTypes.toMutableMap()
                            mutableMap[feedbackItem.cardIndex] = newFeedbackType
                            state.copy(feedbackTypes = mutableMap)
                        }
                        else -> FeedbackState.FeedbackMultiple(newFeedbackType, mapOf(feedbackItem.cardIndex to newFeedbackType))
                    }
                }
                else -> FeedbackState.FeedbackSingle(newFeedbackType)
            }
            // The repository is written before the post, so the stored state changes without
            // waiting for the network.
            conversationItem.feedbackState = newFeedbackState
            chatRepo.updateConversationItem(conversationItem)

            val cardIndex = if (feedbackItem is CarouselFeedbackItem) {
                feedbackItem.cardIndex
            } else null

            // The result is whatever postFeedback returns, and any exception other than
            // cancellation is logged and counted as a failure.
            val result = try {
                feedbackService.postFeedback(
                    messageId = messageId,
                    cardIndex = cardIndex,
                    feedbackType = newFeedbackType,
                    guestSessionIdentifier = guestSessionId.get()
                )
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation working instead of turning it into a
                // false result and a rollback.
                throw e
            } catch (e: Exception) {
                NowChatLog.d("Post feedback failed: $e")
                false
            }
            NowChatLog.d("Post feedback result: $result")
            // Published for both outcomes, before the rollback or the analytics call.
            feedbackResultPublishSubject.onNext(FeedbackResult(isSuccessful = result))
            if (!result) {
                // Roll back the optimistic update when posting failed.
                conversationItem.feedbackState = originalFeedbackState
                chatRepo.updateConversationItem(conversationItem)
            } else {
                // Reports the button that was pressed rather than the computed type, so re-tapping
                // to clear a vote is logged as the tapped type.
                val eventParams = mutableMapOf("MessageId" to messageId, "Feedback State" to feedbackType.name)
                // Only carousel items add a card index.
                cardIndex?.let {
                    eventParams["Card Index"] = it.toString()
                }
                nowChat.nowChatCallback.trackAnalyticsEvent("Virtual Agent Feedback Action", eventParams)
            }
        }
    }

    internal fun updateThumbIcons(menu: Menu, context: Context, feedbackItem: FeedbackItem?, isButtonsVisible: Boolean) {
        // If either item is missing the method stops, though the thumbs-up visibility may already
        // have been set.
        val thumbsUpItem = menu.findItem(R.ViewIds.thumbs_up_menu_item) ?: return
        thumbsUpItem.isVisible = isButtonsVisible

        val thumbsDownItem = menu.findItem(R.ViewIds.thumbs_down_menu_item) ?: return
        thumbsDownItem.isVisible = isButtonsVisible
        // Icons are refreshed only when the buttons are shown and an item is given.
        if (!isButtonsVisible) return
        feedbackItem ?: return
        val feedbackType = getFeedbackType(feedbackItem)
        val icons = getIcons(feedbackType)
        // The first drawable in the pair is for thumbs up and the second is for thumbs down.
        thumbsUpItem.icon = ResourcesCompat.getDrawable(resources, icons.first, null)
        thumbsDownItem.icon = ResourcesCompat.getDrawable(resources, icons.second, null)
    }

    data class FeedbackResult(val isSuccessful: Boolean)

    companion object {
        // Selecting the already chosen feedback again clears it.
        fun calculateNewFeedbackType(originalFeedbackType: FeedbackType, newFeedbackType: FeedbackType): FeedbackType =
            if (originalFeedbackType == newFeedbackType) {
                FeedbackType.Ignored
            } else {
                newFeedbackType
            }

        /**
         * Returns the item's current type only when its state is FeedbackEnabled and the click is
         * not Ignored; otherwise it returns Ignored, so the click never counts as a repeat.
         */
        fun calculateOldFeedbackType(
            feedbackItem: FeedbackItem,
            newFeedbackType: FeedbackType
        ): FeedbackType =
            if (feedbackItem.feedbackState is FeedbackState.FeedbackEnabled && newFeedbackType != FeedbackType.Ignored) {
                getFeedbackType(feedbackItem)
            } else {
                FeedbackType.Ignored
            }

        /**
         * Carousel items look up their card index in the FeedbackMultiple map and other items read
         * FeedbackSingle; any other state or a missing card gives Ignored.
         */
        fun getFeedbackType(feedbackItem: FeedbackItem): FeedbackType {
            val feedbackType = if (feedbackItem is CarouselFeedbackItem) {
                val feedbackState: FeedbackState? = feedbackItem.feedbackState
                when (feedbackState) {
                    is FeedbackState.FeedbackMultiple -> feedbackState.feedbackTypes
                    else -> emptyMap()
                }.get(feedbackItem.cardIndex)
            } else {
                when (val feedbackState = feedbackItem.feedbackState) {
                    is FeedbackState.FeedbackSingle -> feedbackState.feedbackType
                    else -> null
                }
            }
            return feedbackType ?: FeedbackType.Ignored
        }

        fun getIcons(feedbackType: FeedbackType): Pair<Int, Int> {
            // Falls back to the outline drawables for a type with no map entry.
            val thumbsUp = thumbsUpMap[feedbackType] ?: R.drawable.ic_thumbs_up
            val thumbsDown = thumbsDownMap[feedbackType] ?: R.drawable.ic_thumbs_down
            return thumbsUp to thumbsDown
        }

        /**
         * Only Accepted fills the up icon, just as only Rejected fills the down icon.
         */
        private val thumbsUpMap = mapOf(
            FeedbackType.Accepted to R.drawable.ic_thumbs_up_solid,
            FeedbackType.Rejected to R.drawable.ic_thumbs_up,
            FeedbackType.Ignored to R.drawable.ic_thumbs_up
        )

        private val thumbsDownMap = mapOf(
            FeedbackType.Accepted to R.drawable.ic_thumbs_down,
            FeedbackType.Rejected to R.drawable.ic_thumbs_down_solid,
            FeedbackType.Ignored to R.drawable.ic_thumbs_down
        )
    }
}
