package com.zennetec.nowchat.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonType
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MoreMultipartViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.nowchat.ui.models.UnreadDividerViewModel
import com.zennetec.nowchat.ui.models.WaitingForAgentViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.isCarouselPicker
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.isNLUControl
import com.zennetec.nowchat.utilities.toOptionList
import com.zennetec.nowchat.utilities.toPrefillOptionList
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * This is the interstitial point between the real data set and what should go on the chat
 * screen at any given point in time! This class mediates between the actual list of ViewModels
 * and a delay timer to advance one item at a time down the list.
 *
 * Be aware that this caches reference points - e.g. what position in the list was
 * advanced to so far - and that it holds view models in the list that haven't shown yet.
 */
internal class ViewModelDelayQueue(private val chatRepo: ChatRepo,
                                   private val viewModelTransformer: ViewModelTransformer,
                                   private val sessionContextDao: SessionContextDao,
                                   private val delayBetweenMessages: Pair<Long, TimeUnit>) {

    companion object {
        private const val TAG = "ViewModelDelayQueue"
    }

    private var lastId: InlineViewModel.Id? = null
    private var currentTimer: Disposable? = null
    private var itemList: List<InlineViewModel> = emptyList()
    private val outgoingLiveData = MutableLiveData<List<InlineViewModel>>()
    private val compositeDisposable = CompositeDisposable()
    private val textInputVisibilityLiveData = MutableLiveData<AnchoredTextInputControl.TextInputStatus>()
    private val newConversationVisibilityLiveData = MutableLiveData<Boolean>()
    private val textMaskingVisibilityLiveData = MutableLiveData<TextInputTransformer.MaskType>()
    private val pickerAnchoredButtonsVisibilityLiveData = MutableLiveData<List<PickerAnchoredButtonType>>()
    private val listPickerBottomSheetVisibilityLiveData = MutableLiveData<PickerBottomSheetConfig>()

    fun delayViewModels(incomingLiveData: LiveData<List<InlineViewModel>>): LiveData<List<InlineViewModel>> {
        // The same outgoingLiveData is returned on every change, so switchMap keeps a single
        // source and results arrive only through postNewLiveDataList.
        return incomingLiveData.switchMap { incomingList ->

            doTransformation(incomingList).subscribe(
                    {
                        postNewLiveDataList(it)
                    },
                    {
                        NowChatLog.e("Error transforming ${it.message}")
                    }
            )

            // Just return the outgoing LiveData here and do all our work in the Rx chain above
            outgoingLiveData
        }
    }

    /**
     * Just a pass-through to postValue() that makes sure it happens only when
     * the list has actually changed, and logs the change.
     */
    internal fun postNewLiveDataList(list: List<InlineViewModel>) {
        val currentList = outgoingLiveData.value
        var listModified = false
        // LiveData.value only reflects posts already delivered on the main thread, so a pending
        // postValue is not part of this comparison.
        if (list != currentList) {
            listModified = true
            outgoingLiveData.postValue(list)
        }
        NowChatLog.d("ViewModelDelayQueue: List ${if (listModified) "CHANGED" else "UNCHANGED"} ${currentList?.size} to ${list.size}")
    }

    /**
     * Trims the incoming list to start at the last shown item and starts the queue timer,
     * unless the list is empty or a live agent chat is active.
     */
    private fun doTransformation(incomingList: List<InlineViewModel>): Single<List<InlineViewModel>> {
        return Single.fromCallable {
            var lastIdTemp = lastId
            NowChatLog.d("doTransformation with lastId of $lastIdTemp and incomingList last id of ${incomingList.firstOrNull()?.id}")

            // Immediately refresh the state
            refreshState()

            // Live agent chats and empty lists bypass the delay. lastId is cleared so
            // startQueueTimer will not schedule an advance.
            if (incomingList.isNotEmpty() &&
                    sessionContextDao.get().currentChatState != ChatState.LIVE_AGENT_CHAT) {

                // Index 0 is the oldest item (the list runs oldest first), so starting there shows
                // the full list with nothing left to reveal.
                if (lastIdTemp == null) {
                    // This is the first time we're getting data, so scroll to the bottom
                    lastIdTemp = incomingList.firstOrNull()?.id
                }

                var lastPosition = incomingList.indexOfFirst { it.id == lastIdTemp }

                if (lastPosition == -1) {
                    // Didn't find it the first time? Check out the messageId!!
                    lastPosition = incomingList.indexOfFirst { it.id.messageId == lastIdTemp?.messageId }

                    NowChatLog.d("Item with lastId: $lastIdTemp not found, so looking for one with messageId ${lastIdTemp?.messageId}, found at position $lastPosition")
                } else {
                    NowChatLog.d("Item with lastId: $lastIdTemp found at position $lastPosition")
                }

                // When lastId matches nothing (the loading row or topic header at index 0 came or
                // went), the list is shown from its oldest item, index 0, so its rows stay.
                val startingPosition = if (lastPosition == -1) {
                    // Not found at all, so start from the oldest item
                    0
                } else {
                    lastPosition
                }
                // subList is a view of incomingList. Both it and itemList refer to the same list.
                val newList = incomingList.subList(startingPosition, incomingList.size)

                lastId = lastIdTemp

                NowChatLog.d("Updating list from size ${itemList.size} with position 0 item ${itemList.getOrNull(0)?.javaClass?.name} to size ${incomingList.size} with position 0 item ${incomingList.getOrNull(0)?.javaClass?.name}, id ${incomingList.getOrNull(0)?.id}")

                // Keep a thorough copy to save progress
                itemList = incomingList

                // Start the delay then auto-advance after the delay
                startQueueTimer()

                // Finish the chain with the new subset
                addTypingIndicator(newList)
            } else {
                // Show the full list
                lastId = null
                itemList = incomingList
                addTypingIndicator(incomingList)
            }
        }.subscribeOn(Schedulers.single())
    }

    internal fun advanceQueue(): Completable {
        return Completable.fromAction {
            // The position is reread from itemList because doTransformation may have replaced the
            // list since the timer started.
            val lastPosition = getLastIdPosition()

            // Position 0 means everything is already shown, and null means lastId is unknown. Both
            // fall through to showing the full list.
            if (lastPosition != null && lastPosition != 0) {
                // Lastly, let's advance up to this new item!
                var newPosition = lastPosition - 1
                NowChatLog.d("Advancing starting from new position $newPosition")

                // Index 0 is the oldest item, so advancing walks toward 0 and shows
                // subList(newPosition, size). With lastPosition 3, items 3..end are on screen and
                // this step reveals item 2 as well.
                var newViewModel = itemList.getOrNull(newPosition)
                // Separators and unread dividers are skipped in the same tick, so the next delay
                // is spent on a visible item. With lastPosition 3 and item 2 a separator,
                // newPosition becomes 1.
                if (newViewModel is SeparatorViewModel || newViewModel is UnreadDividerViewModel) {
                    // Advance one more, they're zero height hacks at best
                    if (newPosition > 0) {
                        newViewModel = itemList.getOrNull(newPosition - 1)
                        newPosition -= 1
                    }
                }

                // Grab anything beyond this topic picker, button or hidden item to show here too
                val previousViewModel = itemList.getOrNull(newPosition - 1)
                // A topic picker, topic button, multipart "more", skip button or hidden item right
                // after the new item is revealed with it rather than waiting a full delay.
                // Continuing the example, a topic button at index 0 gives newPosition 0 and the
                // whole list.
                if (previousViewModel is AllTopicsButtonViewModel ||
                        previousViewModel is PromotedTopicsViewModel ||
                        previousViewModel is MoreMultipartViewModel ||
                        previousViewModel is SkipQuestionButtonViewModel ||
                        previousViewModel?.isHidden == true) {
                    newPosition -= 1
                    newViewModel = previousViewModel
                }

                newViewModel?.let { viewModel ->
                    NowChatLog.d("ViewModelDelayQueue: Updating list from pos: ${newPosition} size ${itemList.size}")
                    postNewLiveDataList(addTypingIndicator(itemList.subList(newPosition, itemList.size)))
                    lastId = viewModel.id

                    refreshState()
                    startQueueTimer()
                }
            } else {
                NowChatLog.d("Showing full list")

                lastId = null
                postNewLiveDataList(addTypingIndicator(itemList))

                // Also immediately refresh the state
                refreshState()
            }
        }.subscribeOn(Schedulers.single())
    }

    private fun getLastIdPosition(): Int? {
        val newList = itemList
        val lastIdTemp = lastId

        var lastPosition = newList.indexOfFirst { it.id == lastIdTemp }
        // Several view models can share one messageId. Falling back to it keeps the position when
        // the exact id was replaced by a sibling from the same message.
        if (lastPosition == -1) {
            // Didn't find it the first time? Check out the messageId!!
            lastPosition = newList.indexOfFirst { it.id.messageId == lastIdTemp?.messageId }
        }
        // Null means the queue has no known position to advance from.
        return if (lastPosition == -1) null else lastPosition
    }

    /**
     * Set up the timer to, well, advance the queue!!
     */
    internal fun startQueueTimer() {
        val lastPosition = getLastIdPosition()
        NowChatLog.d("Last position $lastPosition")

        val timerRunning = currentTimer?.isDisposed == false
        // Set up the next timer iff there's no timer running and there's a known lastId to advance beyond and a lastPosition
        if (lastId != null && !timerRunning && lastPosition != null) {
            // Wait for the delay, then advance the queue and set up the next timer
            currentTimer =
                    Completable.timer(delayBetweenMessages.first, delayBetweenMessages.second)
                            .observeOn(Schedulers.computation())
                            .subscribeBy(
                                    onError = {
                                        NowChatLog.e("Error with delay timer! Only okay if canceled by the screen being dismissed - $it")
                                    },
                                    onComplete = {
                                        NowChatLog.d("Advancing queue! lastPosition: $lastPosition list size: ${itemList.size}")

                                        advanceQueue().subscribe(
                                                Action {
                                                    // advanceQueue may already have started the next
                                                    // timer, so this restart only runs when no live
                                                    // timer is held.
                                                    startQueueTimer()
                                                },
                                                RxUtils.Companion::handleError
                                        )
                                    })
        }
    }

    /**
     * Adds the typing indicator after the newest view model, the list's last, if a response to
     * it is pending or a latency message for it is stored.
     */
    fun addTypingIndicator(outgoingList: List<InlineViewModel>): List<InlineViewModel> {
        var newList = outgoingList.toMutableList()
        when (sessionContextDao.get().currentChatState) {
            ChatState.NO_ACTIVE_CHAT -> {
                // No typing indicator without an active chat
            }
            else -> {
                val newestItem = outgoingList.lastOrNull()
                if (newestItem !is SeparatorViewModel &&
                        newestItem !is AllTopicsButtonViewModel &&
                        newestItem !is PromotedTopicsViewModel &&
                        newestItem !is WaitingForAgentViewModel &&
                        newestItem !is SkipQuestionButtonViewModel &&
                        newestItem?.isHidden != true) {

                    newestItem?.let { newestItem ->
                        val itemData = chatRepo.getConversationItem(newestItem.id.messageId)
                        var latencyResponse = sessionContextDao.get().latencyResponse
                        itemData?.let { newConversationItem ->
                            val isLatencyGapFillWorthShowing = newConversationItem.type.isInputRichControl && newConversationItem.responseData != null && newConversationItem.responseDeliveredStatus != ResponseDeliveredStatus.FAILED
                            val isAwaitingBotResponse = sessionContextDao.get().currentChatState != ChatState.LIVE_AGENT_CHAT && (newConversationItem.type.isOutputRichControl || isLatencyGapFillWorthShowing)
                            // A stored latency response belongs to one message. It is cleared in
                            // the session context as soon as the newest item is a different
                            // message, so it never shows under a later message.
                            if (latencyResponse?.messageBeforeId != newConversationItem.messageId) {
                                // Drop a latency response that belongs to another message
                                sessionContextDao.applyUpdate {
                                    this.latencyResponse = null
                                }
                                latencyResponse = null
                            }

                            // The indicator appears either for a matching latency response, which
                            // also supplies its processing text, or while a bot reply is expected.
                            if (latencyResponse != null || isAwaitingBotResponse) {
                                val messageSeen = TypingIndicatorViewModel(
                                        newestItem.id.messageId,
                                        newConversationItem.avatarUrl,
                                        latencyResponse?.processingMessage
                                )

                                messageSeen.avatarPath = viewModelTransformer.getAvatarPath(newConversationItem)
                                newList.add(messageSeen as InlineViewModel)
                            }
                        }
                    }
                }
            }
        }
        return newList
    }

    private fun refreshState() {
        Maybe.fromCallable {
            getMostRecentConversationItem()
        }.subscribeOn(Schedulers.io()).subscribe(
                {
                    // Maybe.fromCallable completes empty instead of emitting when the callable
                    // returns null, so this success handler only ever receives a non-null item.
                    updateAnchoredControlVisibility(it!!)
                },
                {
                    NowChatLog.e("ViewModelDelayQueue: Unable to get most recent conversation item, ${it.message}")
                }
        ).let {
            compositeDisposable.add(it)
        }
    }

    private fun getMostRecentConversationItem(): ConversationItem? {
        // While items are queued, state follows the last revealed item rather than the newest
        // stored one.
        val lastIdTemp = lastId
        return if (lastIdTemp != null)
            chatRepo.getConversationItem(lastIdTemp.messageId)
        else
            chatRepo.mostRecentConversationItem
    }

    private fun handleBooleanControl(newConversationItem: ConversationItem) {
        var data: Map<String, Any?>? = newConversationItem.data
        listOf("richControl", "uiMetadata").forEach {
            data = data?.get(it) as? Map<String, Any?>
        }

        val label = data?.get("label") as? String ?: ""

        val options = listOf(Option("Yes", true), Option("No", false))
        data = newConversationItem.data
        listOf("richControl", "uiMetadata").forEach {
            data = data?.get(it) as? Map<String, Any?>
        }
        val required = data?.get("required") as? Boolean ?: true
        // A boolean control is shown as a two-option picker, so total count and pagination break
        // are both 2. Without a conversationId nothing is posted.
        val bottomSheetConfig = PickerBottomSheetConfig(newConversationItem.messageId, newConversationItem.conversationId ?: return, label, options, false, 2, 2, required)

        // The control has already been answered
        if (newConversationItem.responseData != null) {
            return
        }
        // Don't post again when this control is already showing
        val currentConfig = listPickerBottomSheetVisibilityLiveData.value
        // Reposting the same messageId would reopen a bottom sheet that is already showing.
        if (currentConfig?.messageId == bottomSheetConfig.messageId) {
            return
        }

        val buttons = mutableListOf<PickerAnchoredButtonType>()

        data = newConversationItem.data
        listOf("richControl", "uiMetadata").forEach {
            data = data?.get(it) as? Map<String, Any?>
        }
        // A Skip button appears only when "required" is explicitly false. When the key is missing,
        // the control counts as required and no Skip button is added.
        val skippable = data?.get("required") as? Boolean
        if (skippable != null) {
            if (!skippable) {
                buttons.add(PickerAnchoredButtonType.SKIP)
            }
        }
        pickerAnchoredButtonsVisibilityLiveData.postValue(buttons)
        listPickerBottomSheetVisibilityLiveData.postValue(bottomSheetConfig)
    }

    private fun handlePicker(newConversationItem: ConversationItem) {
        var data: Map<String, Any?>? = newConversationItem.data
        listOf("richControl", "uiMetadata").forEach {
            data = data?.get(it) as? Map<String, Any?>
        }

        val label = data?.get("label") as? String ?: ""
        val optionList = newConversationItem.data?.toOptionList()
        if (optionList != null) {
            val multiSelect = newConversationItem.isMultiSelect()
            data = newConversationItem.data
            listOf("richControl", "uiMetadata").forEach {
                data = data?.get(it) as? Map<String, Any?>
            }

            // Numbers are read as Double. Any other type gives null and falls back to the defaults
            // below, total 0 and pagination break 10.
            val totalCount = data?.get("totalOptionsCount") as? Double
            val breakIndex = data?.get("paginationBreak") as? Double
            val prefillOptionList = newConversationItem.data?.toPrefillOptionList()
            // Nothing is posted for an item without a conversationId.
            val conversationId = newConversationItem.conversationId ?: return
            data = newConversationItem.data
            listOf("richControl", "uiMetadata").forEach {
                data = data?.get(it) as? Map<String, Any?>
            }
            val required = data?.get("required") as? Boolean ?: true
            val bottomSheetConfig = PickerBottomSheetConfig(newConversationItem.messageId, conversationId,
                    label, optionList, multiSelect, totalCount?.toInt() ?: 0,
                    breakIndex?.toInt() ?: 10,
                    required,
                    prefillOptionList ?: listOf())

            // The control has already been answered
            if (newConversationItem.responseData != null) {
                return
            }
            // Don't post again when this control is already showing
            val currentConfig = listPickerBottomSheetVisibilityLiveData.value
            if (currentConfig?.messageId == bottomSheetConfig.messageId) {
                return
            }

            val buttons = mutableListOf<PickerAnchoredButtonType>()

            data = newConversationItem.data
            listOf("richControl", "uiMetadata").forEach {
                data = data?.get(it) as? Map<String, Any?>
            }
            val skippable = data?.get("required") as? Boolean
            if (skippable != null) {
                if (!skippable) {
                    buttons.add(PickerAnchoredButtonType.SKIP)
                }
            }
            // Multi-select needs an explicit Confirm because picking an option does not submit it.
            if (multiSelect) {
                buttons.add(PickerAnchoredButtonType.CONFIRM)
            }
            pickerAnchoredButtonsVisibilityLiveData.postValue(buttons)
            listPickerBottomSheetVisibilityLiveData.postValue(bottomSheetConfig)
        }
    }

    private fun updateAnchoredControlVisibility(newConversationItem: ConversationItem) {
        val isLiveAgent = sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT
        val isErrorState = sessionContextDao.get().currentChatState == ChatState.ERROR
        val isTextSelectControl = newConversationItem.type == MessageType.TOPIC_PICKER_MESSAGE
        val isBooleanControl = newConversationItem.type == MessageType.BOOLEAN_CONTROL_MESSAGE
        val isFreeTextControl = newConversationItem.type == MessageType.INPUT_TEXT_CONTROL_MESSAGE && newConversationItem.responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE
        val inputTextState = newConversationItem.isNLUControl()
        val isVoice = sessionContextDao.get().currentChatState == ChatState.VOICE
        val isListPicker = newConversationItem.type == MessageType.LIST_PICKER_CONTROL_MESSAGE && !newConversationItem.isCarouselPicker()

        /**
         * In a default scenario, show after a free text control is delivered and hide otherwise.
         * In LIVE_AGENT mode or for NLU controls, show the default input.
         */
        val newState = when {
            // List pickers use the bottom sheet, so hide the text input
            isListPicker -> AnchoredTextInputControl.TextInputStatus.GONE
            // If we're in voice, show the big old mic button
            isVoice -> AnchoredTextInputControl.TextInputStatus.VOICE
            // It's not live agent or an NLU control
            !isLiveAgent && !inputTextState -> {
                if (isTextSelectControl) {
                    AnchoredTextInputControl.TextInputStatus.SEARCH_INPUT
                } else if (!isFreeTextControl) {
                    AnchoredTextInputControl.TextInputStatus.GONE
                } else {
                    // Otherwise show the default state, which is on for the ancestor text entry control
                    AnchoredTextInputControl.TextInputStatus.DEFAULT
                }
            }
            else -> {
                AnchoredTextInputControl.TextInputStatus.DEFAULT
            }
        }

        textInputVisibilityLiveData.postValue(newState)
        // The new-conversation flag is only posted while lastId still resolves to an item in
        // itemList.
        getLastIdPosition()?.let {
            newConversationVisibilityLiveData.postValue(isCurrentConversationTermination())
        }

        if (isListPicker) {
            handlePicker(newConversationItem)
        } else if (isBooleanControl) {
            handleBooleanControl(newConversationItem)
        } else {
            pickerAnchoredButtonsVisibilityLiveData.postValue(listOf())
        }

        // Close the bottom sheet for any other control
        if (!isListPicker && !isBooleanControl) {
            listPickerBottomSheetVisibilityLiveData.postValue(null)
        }

        var maskType = TextInputTransformer.MaskType.NONE

        newConversationItem.data?.let { data ->
            var uiMetadata: Map<String, Any?>? = data
            listOf("richControl", "uiMetadata").forEach { field ->
                uiMetadata = uiMetadata?.get(field) as? Map<String, Any?>
            }
            val maskTypeString = uiMetadata?.get("maskType") as? String
            maskTypeString?.let {
                // maskType is read from data.richControl.uiMetadata, and a missing key leaves
                // NONE.
                maskType = TextInputTransformer.MaskType.values().firstOrNull { type -> type.name == it } ?: TextInputTransformer.MaskType.NONE
            }
        }

        textMaskingVisibilityLiveData.postValue(maskType)
    }

    private fun isCurrentConversationTermination(): Boolean {
        return sessionContextDao.get().currentChatState == ChatState.NO_ACTIVE_CHAT
    }

    /**
     * EXTERNAL INTERFACE METHODS
     */
    fun getTextInputVisibilityLiveData(): MutableLiveData<AnchoredTextInputControl.TextInputStatus> {
        return textInputVisibilityLiveData
    }

    fun getNewConversationVisibilityLiveData(): MutableLiveData<Boolean> {
        return newConversationVisibilityLiveData
    }

    fun getPickerAnchoredButtonsVisibilityLiveData():
            MutableLiveData<List<PickerAnchoredButtonType>> {
        return pickerAnchoredButtonsVisibilityLiveData
    }

    fun getListPickerBottomSheetVisibilityLiveData():
            MutableLiveData<PickerBottomSheetConfig> {
        return listPickerBottomSheetVisibilityLiveData
    }

    fun getTextMaskingVisibilityLiveData():
            MutableLiveData<TextInputTransformer.MaskType> {
        return textMaskingVisibilityLiveData
    }

    /**
     * Resets the internal state, cancels the timer and clears the outgoing list.
     */
    fun reset() {
        lastId = null
        itemList = listOf()
        // Disposing the timer stops further advances. The empty list is posted so the screen
        // clears too.
        currentTimer?.dispose()
        currentTimer = null
        compositeDisposable.clear()
        postNewLiveDataList(listOf())
    }
}
