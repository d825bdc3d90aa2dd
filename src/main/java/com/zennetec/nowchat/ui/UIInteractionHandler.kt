package com.zennetec.nowchat.ui

import androidx.fragment.app.FragmentManager
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.helpers.RandomUUIDProvider
import com.zennetec.nowchat.network.ChatMessagePublisher
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.SystemTopicStarter
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.ResponseType
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment
import com.zennetec.nowchat.utilities.MediaUploader
import com.zennetec.nowchat.utilities.Result
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * What the chat screen does with the user's actions: an answer to a control, typed text, a file,
 * a topic; ending the conversation; the transfer to a live agent.
 */
class UIInteractionHandler(
    private val chatRepo: ChatRepo,
    private val moshi: Moshi,
    private val chatMessagePublisher: ChatMessagePublisher,
    private val sessionContextDao: SessionContextDao,
    private val mediaUploader: MediaUploader,
    private val systemTopicStarter: SystemTopicStarter,
    private val uuidProvider: RandomUUIDProvider,
    private val chatService: ChatService,
    private val fragmentManager: FragmentManager,
    private val listPickerRepo: ListPickerRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo
) {
    /**
     * Answers the control of [model] with [option] (or with the selected options of the list
     * picker). [withMetadata] sends the control's answer without a value: the control's own
     * next step, as the "more" button of a multi-part message.
     */
    fun handleInlineViewModel(model: InlineViewModel, option: Option<*>? = null, withMetadata: Boolean = false) {
        val messageId = model.id.messageId ?: return
        if (model.controlClass == FileUploadControl::class && option != null) {
            // The file the bot asked for: uploaded, then its media URL answers the control.
            return upload(option, "file of $messageId") { result, _ ->
                chatRepo.getConversationItem(messageId)?.let {
                    chatMessagePublisher.publishResponse(it, Option(option.displayValue, result.mediaUrl.orEmpty()))
                } ?: Completable.complete()
            }
        }
        val answer = option ?: if (withMetadata) Option(model.accessibleMessage.orEmpty(), true) else selectedOptions()
        handle(messageId, answer)
    }

    /**
     * Answers the item [messageId] with [query]; a null query sends the list picker's selection.
     */
    fun handle(messageId: String, query: Any?) {
        val answer = asOption(query) ?: selectedOptions() ?: return
        subscribe(Completable.defer {
            chatRepo.getConversationItem(messageId)?.let { chatMessagePublisher.publishResponse(it, answer) } ?: Completable.complete()
        }, "answer of $messageId")
    }

    /**
     * An option as it is, several options as one (their labels joined, their values listed), any
     * other value as an option showing that value.
     */
    private fun asOption(query: Any?): Option<*>? = when (query) {
        null -> null
        is Option<*> -> query
        is List<*> -> query.filterIsInstance<Option<*>>().takeIf { it.isNotEmpty() }
            ?.let { options -> Option(options.joinToString { it.displayValue }, options.map { it.value }) }
        else -> Option(query.toString(), query)
    }

    fun handleSkipQuestion(messageId: String, option: Option<*>) {
        subscribe(Completable.defer {
            chatRepo.getConversationItem(messageId)?.let { item ->
                item.data = item.data.orEmpty() + ("cantAnswer" to true)
                chatMessagePublisher.publishResponse(item, option)
            } ?: Completable.complete()
        }, "skip of $messageId")
    }

    /**
     * Text typed in the input box: the answer of an input control still awaiting it, else a message
     * of its own.
     */
    fun handleTextInput(messageId: String, text: String, status: AnchoredTextInputControl.TextInputStatus) {
        subscribe(Completable.defer {
            val item = chatRepo.getConversationItem(messageId)
            if (item != null && item.type.isInputRichControl && item.responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE) {
                chatMessagePublisher.publishResponse(item, Option(text, text))
            } else {
                publishOwn(MessageType.INPUT_TEXT_CONTROL_MESSAGE, Option(text, text), sessionContextDao.get())
            }
        }, "text input ($status)")
    }

    /**
     * A file the user picked while talking to a live agent: uploaded, then sent as a link.
     */
    fun handleLiveAgentFileUpload(option: Option<*>) = upload(option, "live agent file upload") { result, context ->
        publishOwn(MessageType.FILE_UPLOAD_CONTROL_MESSAGE, Option(option.displayValue, result.mediaUrl.orEmpty()), context)
    }

    /**
     * Sends free text (a topic for the virtual agent to find, a message or a file's link to the live
     * agent) as the response of the user's own item of [type]: stored pending after the newest item,
     * under the message id it is sent with, and drawn as its response only.
     */
    private fun publishOwn(type: MessageType, option: Option<*>, context: SessionContext): Completable {
        val data = mapOf("messageId" to uuidProvider.get(), "conversationId" to context.currentConversationId, "taskId" to context.currentTaskId,
            "sessionId" to context.sessionId, "isAgent" to false, "richControl" to mapOf("uiType" to (type.controlType as RichControl).uiType, "model" to mapOf("type" to "nlu")))
        val item = ConversationItem.fromMessageData(data, type).apply {
            isHidden = true
            if (type == MessageType.FILE_UPLOAD_CONTROL_MESSAGE) { isLiveAgentItem = true; responseType = ResponseType.BINARY }
            responseDeliveredStatus = ResponseDeliveredStatus.PENDING
            localSequence = (chatRepo.mostRecentConversationItem?.localSequence ?: 0) + 10
        }
        chatRepo.saveConversationItems(listOf(item))
        return chatMessagePublisher.publishResponse(item, option, item.messageId)
    }

    /**
     * Uploads the picked file of [option] (its content URI) to the chat's media store, then runs [send].
     */
    private fun upload(option: Option<*>, what: String, send: (Result, SessionContext) -> Completable) {
        val work = Completable.defer {
            val context = sessionContextDao.get()
            val sessionId = context.sessionId ?: return@defer Completable.complete()
            Completable.fromAction { sessionContextDao.applyUpdate { isMediaUploadInProgress = true } }
                .andThen(mediaUploader.upload(option.value.toString(), option.displayValue, sessionId, null))
                .flatMapCompletable { result -> send(result, context) }
                .doFinally { sessionContextDao.applyUpdate { isMediaUploadInProgress = false } }
                .doOnError { fileUploadUIActionRepo.showFileDeniedByServerMessage() }
        }
        subscribe(work, what)
    }

    fun handleShowAllTopics(messageId: String, topics: List<TopicPickerCategory>) {
        CategoryTopicPickerDialogFragment.newInstance(messageId, topics)
            .show(fragmentManager, CategoryTopicPickerDialogFragment.TAG)
    }

    /**
     * Loads the conversation again from the instance.
     */
    fun refreshConversation() {
        subscribe(chatService.establishUserSession(true).andThen(chatService.syncMessages()), "refresh")
    }

    fun endConversation() {
        subscribe(systemTopicStarter.endConversation(), "end conversation")
    }

    fun startLiveAgentChat() {
        subscribe(systemTopicStarter.startLiveAgent(), "live agent transfer")
    }

    private fun selectedOptions(): Option<*>? {
        val selected = listPickerRepo.selectedOptionsLiveData.value.orEmpty()
        if (selected.isEmpty()) return null
        listPickerRepo.clear()
        return Option(selected.joinToString { it.displayValue }, selected.map { it.value })
    }

    private fun subscribe(work: Completable, what: String) {
        work.subscribeOn(Schedulers.io()).subscribe(
            { NowChatLog.d("UIInteractionHandler: $what sent") },
            { NowChatLog.e("UIInteractionHandler: unable to send $what: ${it.message}") }
        )
    }
}
