/*
 * Turns each emitted ConversationState into a flat, ordered list of InlineViewModel rows for the
 * chat screen. transform feeds every state through viewModelTransformer on one worker thread. That
 * builds three parts in order: a header (a loading indicator or the first topic bubble), the
 * per-item rows with unread dividers, and a footer (a waiting-for-agent row). Each row is given an
 * avatar path, a date, a feedback state and its long-click selection. A session-information
 * subscription runs for the object's lifetime and updates the virtual agent avatar path that rows
 * fall back to; onCleared stops it.
 */
package com.zennetec.nowchat.ui

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.UnreadMessageHelper
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SyncState
import com.zennetec.nowchat.network.getVirtualAgentProfile
import com.zennetec.nowchat.network.handlers.ActionMessageHandler
import com.zennetec.nowchat.repo.Conversation
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationState
import com.zennetec.nowchat.repo.ResponseType
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.repo.TopicCategoryRepo
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LoadingIndicatorViewModel
import com.zennetec.nowchat.ui.models.UnreadDividerViewModel
import com.zennetec.nowchat.ui.models.WaitingForAgentViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.InputItemTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.UnknownRichControlTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.isNLUControl
import io.reactivex.rxjava3.schedulers.Schedulers as a
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as b
import io.reactivex.rxjava3.core.Single as v
import java.util.concurrent.Executors

// One thread, so the lists are built and handed on in the order the states came.
private val transformScheduler = a.from(Executors.newSingleThreadExecutor())

/**
 * Transforms [ConversationState] into a list of [InlineViewModel].
 */
class ViewModelTransformer(
        val sessionInformationDao: SessionInformationDao,
        val sessionContextDao: SessionContextDao,
        resources: Resources,
        private val transformers: Map<MessageType, ItemTransformer>,
        private val unreadMessageHelper: UnreadMessageHelper,
        private val actionMessageHandler: ActionMessageHandler,
        private val topicCategoryRepo: TopicCategoryRepo,
        private val longClickMenuManager: LongClickMenuManager,
        private val urlUtils: UrlUtils
) {
    // Fallback avatar for rows whose item has no avatarUrl; it is replaced once session
    // information provides a virtual agent avatar, and kept if that avatar is null.
    private var virtualAgentAvatarPath: String = "images/default_virtual_agent_avatar.png"
    private val waitingForAgentText: String = resources.getString(R.string.waiting_for_live_agent)
    private var displayWaitTime: Boolean? = null
    // Subscribes as soon as the object is built and stays active until onCleared disposes it, so
    // the avatar and wait-time settings follow every later session update.
    private val sessionInfoDisposable = sessionInformationDao.flowable
            .subscribeOn(a.io())
            .observeOn(a.io())
            .subscribe({
                val virtualAgent = it.getVirtualAgentProfile()
                if (virtualAgent?.avatar != null) {
                    virtualAgentAvatarPath = virtualAgent.avatar
                }
                // waitTime flag check
                val contactSetting = it.brandingSettings?.contactMenuSettings?.contactMenu?.first { x -> x.type == ContactType.Chat }
                displayWaitTime = contactSetting?.displayWaitTime
            }, RxUtils.Companion::handleError)

    /**
     * Returns the avatar path for a [ConversationItem], falling back to the virtual agent avatar.
     */
    fun getAvatarPath(conversationItem: ConversationItem): String {
        // A non-null avatarUrl is passed through urlUtils before use; a null one falls back to the
        // virtual agent path current at the time of the call.
        return conversationItem.avatarUrl?.let {
            urlUtils.absolutePathifyAvatar(it)
        } ?: virtualAgentAvatarPath
    }

    /**
     * Add the avatar image path to the message.
     */
    private fun addAvatarPath(
            item: ConversationItem,
            list: List<InlineViewModel>
    ) {
        val avatarPath = getAvatarPath(item)
        list.forEach {
            // Client message rows never get an avatar path assigned; every other row of the item
            // gets the same path.
            if (it !is ClientMessageViewModel)
                it.avatarPath = avatarPath
        }
    }

    /**
     * Add the date to all ViewModels for the ConversationItem.
     */
    private fun addDate(item: ConversationItem, list: List<InlineViewModel>) {
        // Every row produced from one ConversationItem shares that item's date, even when a
        // transformer returns several rows.
        list.forEach {
            it.date = item.date
        }
    }

    /**
     * Add the view state of the feedback view in the footer.
     */
    private fun addShowFeedback(item: ConversationItem, list: List<InlineViewModel>) {
        list.forEach {
            it.feedbackState = item.feedbackState
        }
    }

    /**
     * Mark all [InlineViewModel]s in [list] as selected, iff they're already selected in the
     * [longClickMenuManager].
     */
    private fun applyLongClickSelected(list: List<InlineViewModel>) {
        // With no long click active, selection flags are left as the transformers set them and the
        // list is not scanned.
        if (!longClickMenuManager.isLongClickActive) {
            // No long click is happening
            return
        }
        for (model in list) {
            if (model !is InlineViewModel || !longClickMenuManager.isSelected(model)) {
                continue
            }

            // Only models that the menu manager reports as selected are flagged, so a rebuilt list
            // keeps the user's current selection.
            model.isSelected = true
        }
    }

    /**
     * Created the initial selected topic [ClientMessageViewModel].
     */
    private fun createSelectedTopicViewModel(
            messageId: String,
            topicName: String,
            date: Long?
    ): InlineViewModel {
        // The id pairs the given messageId with the topic name, and the row is always marked as
        // fully synced with no further payload.
        return ClientMessageViewModel(
                InlineViewModel.Id(messageId, topicName),
                topicName,
                ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE,
                null
        ).apply { this.date = date }
    }

    /**
     * Created the unread message [UnreadDividerViewModel].
     */
    private fun createUnreadMessageDividerViewModel(conversationItem: ConversationItem?): UnreadDividerViewModel {
        // The divider takes the messageId of the item it follows, which may be null when no item
        // is passed.
        return UnreadDividerViewModel(conversationItem?.messageId, "divider_other_id_unread")
    }

    /**
     * Returns the name of the conversation given the [ConversationItem].
     */
    private fun getTopicName(conversationList: List<Conversation>, nextConversationItem: ConversationItem?): String? {
        // Matches by conversationId; if no conversation matches, or the item is null, the result
        // is null and no topic row is shown.
        val nextConversation = conversationList.firstOrNull {
            it.conversationId == nextConversationItem?.conversationId
        }

        // A topic named "_live_agent_support_" is treated as having no name, so no selected-topic
        // bubble is created for it.
        return nextConversation?.topicName.takeIf { it != "_live_agent_support_" }
    }

    private fun isConversationBoundary(
            index: Int,
            conversationItems: List<ConversationItem>
    ): Boolean {
        // Covers the last index and an empty list: with size 3, index 2 gives 2 >= 2 and returns
        // false, so there is never a boundary after the final item.
        if (index >= conversationItems.size - 1) {
            return false
        }

        val item = conversationItems[index]
        val nextItem = conversationItems[index + 1]
        return item.conversationId != nextItem.conversationId
    }

    /**
     * Transforms the beginning of the conversation, which has some special cases.
     */
    private fun transformBeginning(
            conversationItemList: List<ConversationItem>,
            historySyncState: SyncState,
            conversationList: List<Conversation>
    ): List<InlineViewModel> {
        val list = mutableListOf<InlineViewModel>()
        val currentConversationItem = conversationItemList.firstOrNull()

        // An empty conversation gets no header at all, not even a loading indicator.
        if (currentConversationItem == null) {
            return list
        }

        when (historySyncState) {
            // While older history is still loading or unfetched, a loading indicator heads the
            // list instead of the topic bubble.
            SyncState.NOT_COMPLETE, SyncState.FETCHING -> {
                list += LoadingIndicatorViewModel()
            }
            SyncState.COMPLETED -> {
                // Once history is complete, the first item's conversation supplies the topic shown
                // as the user's initial selection, dated like that item.
                val topicName = getTopicName(conversationList, currentConversationItem)
                if (topicName != null) {
                    list += createSelectedTopicViewModel("initial_topic_selected_id",
                            topicName, currentConversationItem.date)
                }
            }
            else -> {
                // No op
            }
        }

        return list
    }

    /**
     * Transforms [ConversationItem]s into their [InlineViewModel] equivalents.
     * Adds an unread message divider if the last seen message ID is not the last in the list of
     * messages.
     *
     * @return List of [InlineViewModel]s composed of each message which has been transformed, with
     * the right filler message view models.
     */
    private fun transformConversationItems(
            conversationItemList: List<ConversationItem>
    ): List<InlineViewModel> {
        val list = mutableListOf<InlineViewModel>()
        // Each item is transformed independently, and its rows are appended in item order,
        // followed by any dividers that belong after it.
        conversationItemList.forEachIndexed { index, item ->
            val currentTransformer = if (
                item.isNLUControl() &&
                InputItemTransformer.getItemState(item) is ViewModelPresentationState.Collapsed &&
                item.responseType == ResponseType.NLU) {
                // A collapsed NLU control whose response type is NLU is rendered with the
                // INPUT_TEXT_CONTROL_MESSAGE transformer instead of the one for its own type; a
                // missing map entry in either branch falls back to UnknownRichControlTransformer.
                transformers[MessageType.INPUT_TEXT_CONTROL_MESSAGE] ?: UnknownRichControlTransformer()
            } else {
                transformers[item.type] ?: UnknownRichControlTransformer()
            }

            // A failing transformer only drops that item's rows: the error is logged, an empty
            // list continues through the decorators harmlessly, and later items are still
            // transformed.
            val currentViewModels: List<InlineViewModel> = try {
                currentTransformer.transformToViewModels(item)
            } catch (exception: Exception) {
                NowChatLog.e("Error transforming conversationItem", exception)
                emptyList()
            }

            addAvatarPath(item, currentViewModels)
            addDate(item, currentViewModels)
            addShowFeedback(item, currentViewModels)
            list += currentViewModels
            // The unread check and the conversation-boundary check are separate, so one item can
            // be followed by two dividers when both hold.
            if (unreadMessageHelper.isUnreadMessageBoundary(index, conversationItemList)) {
                list += createUnreadMessageDividerViewModel(item)
            }

            // The new-conversation divider is considered only where the next item belongs to a
            // different conversation.
            if (isConversationBoundary(index, conversationItemList)
                    && unreadMessageHelper.isUnreadNewConversationBoundary(index, conversationItemList)) {
                list += createUnreadMessageDividerViewModel(item)
            }
        }

        return list
    }

    /**
     * Sets the end, which has some special cases.
     */
    private fun transformEnd(
            conversationItemList: List<ConversationItem>,
            currentChatState: ChatState
    ): List<InlineViewModel> {
        val list = mutableListOf<InlineViewModel>()
        val lastItem = conversationItemList.lastOrNull()

        // A footer is produced only while waiting for a live agent; every other chat state ends
        // the list with the last item's rows.
        when (currentChatState) {
            ChatState.WAITING_FOR_LIVE_AGENT -> {
                // The footer reuses the last item's messageId, which is null when there are no
                // items.
                val id = lastItem?.messageId
                val text = actionMessageHandler.actionMessageSubMessage.let {
                    // A null or empty sub-message falls back to the localized waiting text;
                    // otherwise any "..." is removed, so "Connecting..." shows as "Connecting".
                    if (it.isNullOrEmpty()) {
                        waitingForAgentText
                    } else {
                        actionMessageHandler.actionMessageSubMessage.toString().replace("...", "")
                    }
                }
                // Wait time and whether to show it are read from the action message handler at the
                // moment the list is built.
                list += WaitingForAgentViewModel(id,
                        text,
                        actionMessageHandler.waitTimeForLiveAgent,
                        actionMessageHandler.showWaitTime)
            }
            else -> {
                // No op
            }
        }

        return list
    }

    /**
     * Main transformer which takes a conversation state and returns list of [InlineViewModel]s.
     */
    private fun viewModelTransformer(
            conversationState: ConversationState
    ): List<InlineViewModel> {
        val list = mutableListOf<InlineViewModel>()
        // The same list is passed to all three passes, so the header, body and footer are built
        // from the same items.
        val conversationItemList = conversationState.allConversationItems.toList()

        list += transformBeginning(conversationItemList, conversationState.historySyncState,
                conversationState.allConversations)
        list += transformConversationItems(conversationItemList)
        list += transformEnd(conversationItemList, conversationState.currentChatState)

        // Selection flags are applied last, after every part has been assembled, so header and
        // footer rows are matched against the long-click selection too.
        val finalList = list.toList()
        applyLongClickSelected(finalList)
        return finalList
    }

    /**
     * Transforms the conversation state's list of items into a [LiveData] which further handles the [InlineViewModel]
     * in various [ItemTransformer]s.
     */
    fun transform(conversationStateLiveData: LiveData<ConversationState>): LiveData<List<InlineViewModel>> {
        val transformedConversationItemsList = MediatorLiveData<List<InlineViewModel>>()

        // Each new state starts its own build on the single-thread scheduler; builds are not
        // cancelled, so every state yields one emission, in arrival order.
        transformedConversationItemsList.addSource(conversationStateLiveData) { state ->
            v.fromCallable {
                viewModelTransformer(state)
            }
                    .subscribeOn(transformScheduler)
                    .observeOn(b.mainThread())
                    .subscribe({
                        NowChatLog.d("Emitting list of size ${it.size}, last id ${it.lastOrNull()?.id}")
                        // LiveData only allows value to be set on the main thread, so the result
                        // is observed there before assignment.
                        transformedConversationItemsList.value = it
                        // Topic categories are refreshed from the list that was just published, so
                        // they match what observers receive.
                        topicCategoryRepo.updateTopicCategories(transformedConversationItemsList.value)
                    }, RxUtils.Companion::handleError)
        }

        return transformedConversationItemsList
    }

    // Must be called when the owner is cleared, or the session-information subscription keeps
    // running and keeps updating this object.
    fun onCleared() {
        sessionInfoDisposable.dispose()
    }
}
