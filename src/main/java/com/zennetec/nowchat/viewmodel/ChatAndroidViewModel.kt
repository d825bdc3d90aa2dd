/*
 * Hosts the chat screen's state: on construction it starts session setup on an IO thread and wires
 * repository streams into LiveData that the UI observes. Session setup runs prepareSession, then
 * marks the chat as NO_ACTIVE_CHAT, then establishes the user session, and any failure becomes an
 * exit event or an auth callback. Voice input runs in a fixed order: a permission check, a fresh
 * SpeechRecognizer, the chat state set to VOICE, and recognition callbacks pushed onto uiState.
 * Outbound messages seen while in VOICE are read aloud and drive a debounced show/hide of the
 * voice view. localChatState, written by the chat state observer, is read by the message observer,
 * and onCleared must undo every subscription and forever-observer that init sets up.
 */
package com.zennetec.nowchat.viewmodel

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.permissions.PermissionManager
import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.chatAgentState.ChatAgentState
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository
import com.zennetec.nowchat.helpers.NetworkChangeHandler
import com.zennetec.nowchat.helpers.TextToSpeechHelper
import com.zennetec.nowchat.models.FileUploadActionType
import com.zennetec.nowchat.models.FileUploadUIAction
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactMenuSettings
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.ConversationHistory
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.ModelType
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SupportQueue
import com.zennetec.nowchat.network.handlers.ActionMessageHandler
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.repo.TopicRepo
import com.zennetec.nowchat.ui.ChatSubHeaderState
import com.zennetec.nowchat.ui.NetworkState
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.SessionStateUIHandler
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.ViewModelDelayQueue
import com.zennetec.nowchat.ui.ViewModelTransformer
import com.zennetec.nowchat.ui.VoiceViewState
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonType
import com.zennetec.nowchat.ui.controls.SingleLiveEvent
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.defaultSchedulers
import com.zennetec.nowchat.utilities.getTAG
import com.zennetec.nowchat.utilities.isNLUControl
import com.zennetec.voice.TemplateViewHolder
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * NowChat ViewModel, tasked with the duty of interacting with the multiple data sources
 * in the repository in order to coordinate the state back into the UI.
 */
@Suppress("LeakingThis")
internal class ChatAndroidViewModel(
    private val chatRepo: ChatRepo,
    private val topicRepo: TopicRepo,
    private val chatTransformer: ViewModelTransformer,
    private val sessionContextDao: SessionContextDao,
    private val nowChat: NowChat,
    private val conversationHistory: ConversationHistory,
    private val viewModelDelayQueue: ViewModelDelayQueue,
    private val speechRecognizerProvider: javax.inject.Provider<SpeechRecognizer>,
    private val chatService: ChatService,
    private val uiInteractionHandler: UIInteractionHandler,
    private val contactSupportManager: ContactSupportManager,
    private val chatAgentStateRepository: ChatAgentStateRepository,
    private val permissionHelper: PermissionManager,
    private val textToSpeechHelper: TextToSpeechHelper,
    private val listPickerRepo: ListPickerRepo,
    actionMessageHandler: ActionMessageHandler,
    sessionInformationDao: SessionInformationDao,
    networkChangeHandler: NetworkChangeHandler,
    sessionStateUIHandler: SessionStateUIHandler,
    fileUploadActionRepo: FileUploadActionRepo,
    fileUploadUIActionRepo: FileUploadUIActionRepo
) : ViewModel(), TemplateViewHolder.VoiceRecognitionCallback,
    ChatRepo by chatRepo,
    TopicRepo by topicRepo {

    companion object {
        val TAG = "ChatAndroidViewModel"
        /**
         * Delay before a network change reaches nowChatCallback; a newer change within this window
         * cancels the pending one, because each change first calls resetTimer.
         */
        private const val NETWORK_CHANGE_DELAY = 3000L
        /**
         * The only permission checked by onMicButtonClicked and the array emitted on
         * permissionsRequested when it is missing.
         */
        val VOICE_INPUT_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Conversation state passes through chatTransformer and then viewModelDelayQueue before the UI
     * sees it; the getter below exposes it read-only.
     */
    private var _viewModelListLiveData: LiveData<List<InlineViewModel>> =
        viewModelDelayQueue.delayViewModels(chatTransformer.transform(chatRepo.conversationStateLiveData))
    val viewModelListLiveData: LiveData<List<InlineViewModel>>
        get() = _viewModelListLiveData
    val topicsLiveData: LiveData<List<Topic>> = topicRepo.getTopicListLiveData()

    val sessionStateLiveData: LiveData<SessionContext> = sessionContextDao.getLiveData()
    val supportQueueSessionContextLiveData: LiveData<SupportQueue> = sessionInformationDao.getSupportQueueLiveData()
    /**
     * Written on the main thread from actionMessageHandler.supportQueueSubject in init; kept apart
     * from the session-context support queue above.
     */
    private val _supportQueueActionMessageLiveData = MutableLiveData<SupportQueue>()
    val supportQueueActionMessageLiveData: LiveData<SupportQueue>
        get() = _supportQueueActionMessageLiveData
    /**
     * Main-thread mirror of chatAgentStateRepository.chatAgentStateObservable, used as one of the
     * two sources of the sub-header mediator.
     */
    private val chatAgentStateLiveData: MutableLiveData<ChatAgentState> = MutableLiveData()

    /**
     * These four LiveData objects come from viewModelDelayQueue rather than being created here, so
     * values posted through them go through whatever that queue does.
     */
    val textInputVisibilityLiveData: MutableLiveData<AnchoredTextInputControl.TextInputStatus> = viewModelDelayQueue.getTextInputVisibilityLiveData()
    val newConversationVisibilityLiveData: MutableLiveData<Boolean> = viewModelDelayQueue.getNewConversationVisibilityLiveData()
    val pickerAnchoredButtonsVisibilityLiveData: MutableLiveData<List<PickerAnchoredButtonType>> = viewModelDelayQueue.getPickerAnchoredButtonsVisibilityLiveData()
    val listPickerBottomSheetVisibilityLiveData: MutableLiveData<PickerBottomSheetConfig> = viewModelDelayQueue.getListPickerBottomSheetVisibilityLiveData()

    /**
     * Starts as null; showBottomSheet posts a fragment, or null to clear it.
     */
    private val _bottomSheetFragmentLiveData: MutableLiveData<Fragment?> = MutableLiveData(null)
    val bottomSheetFragmentLiveData: LiveData<Fragment?>
        get() = _bottomSheetFragmentLiveData
    val textMaskingVisibilityLiveData: MutableLiveData<TextInputTransformer.MaskType> = viewModelDelayQueue.getTextMaskingVisibilityLiveData()

    /**
     * Posted only by the contact-menu flow started in onMenuOptionClicked, as Enabled or Disabled
     * with the menu settings known at that time.
     */
    val liveAgentChatStateLiveData = MutableLiveData<LiveAgentChatState>()
    /**
     * Posted by handleInitializationError when the plugin is missing or session setup fails for
     * any reason other than an invalid token.
     */
    val exitChatSingleLiveEvent: SingleLiveEvent<NowChatExitCode> = SingleLiveEvent()
    private val networkStateLiveData: LiveData<NetworkState> = sessionStateUIHandler.networkStateBannerLiveData

    /**
     * Combines network state and agent state; it emits nothing until both sources have a value, as
     * the two updaters in init require.
     */
    private val _chatSubHeaderStateLiveData: MediatorLiveData<ChatSubHeaderState> = MediatorLiveData()
    val chatSubHeaderStateLiveData: LiveData<ChatSubHeaderState>
        get() = _chatSubHeaderStateLiveData

    val blockingViewVisibilityLiveData: LiveData<Int> = sessionStateUIHandler.blockingViewVisibilityLiveData
    val progressBarVisibilityLiveData: LiveData<Int> = sessionStateUIHandler.progressBarVisibilityLiveData
    /**
     * Both file-upload LiveData are filled with postValue from IO-thread subscriptions in init.
     */
    val fileUploadIntentData: MutableLiveData<FileUploadActionType> = MutableLiveData()
    val fileUploadUIActionData: MutableLiveData<FileUploadUIAction> = MutableLiveData()

    /**
     * Updated from every new message by mostRecentMessageObserver and passed to getSupportQueue;
     * stays null until the first message arrives.
     */
    var currentConversationId: String? = null
    /**
     * Written only by currentChatStateObserver and read by the message observer to decide on TTS
     * readout and on showing the voice view; null before the first chat state arrives.
     */
    var localChatState: ChatState? = null
    /**
     * Recreated for each voice session in collectVoice and set to null when voice input is torn
     * down.
     */
    var recognitionListener: TemplateViewHolder? = null

    /**
     * Both observers are assigned from init and registered with observeForever, so onCleared
     * depends on them being initialized before it removes them.
     */
    lateinit var mostRecentMessageObserver: Observer<ConversationItem>
    lateinit var currentChatStateObserver: Observer<ChatState>
    /**
     * Replaced in resetTimer, because a java.util.Timer cannot schedule new tasks after cancel.
     */
    var networkTimer = Timer()

    /**
     * BehaviorSubject, so each new subscriber to uiStateChanged first receives the latest
     * VoiceViewState.
     */
    private val uiState: BehaviorSubject<VoiceViewState> = BehaviorSubject.create<VoiceViewState>()
    /**
     * PublishSubject: a permission request reaches only the subscribers present when it is
     * emitted, and nothing is replayed later.
     */
    private val requestVoicePermissions: PublishSubject<Array<String>> = PublishSubject.create<Array<String>>()
    /**
     * Last voice readout that was queued for speech; a new list is spoken only when it differs
     * from this one.
     */
    var currentTTSReadout = emptyList<String>()
    /**
     * Raw hide/show requests from the message observer; they reach uiState only through the 200 ms
     * debounce set up in setupThrottledHideAndShowEmissions.
     */
    private val debouncedHideShowEmitter: BehaviorSubject<VoiceViewState> = BehaviorSubject.create<VoiceViewState>()
    private val compositeDisposable = CompositeDisposable()
    var enableActivityMenu = true
    private val _toolbarTitle = MutableLiveData<String>()
    val toolbarTitle: LiveData<String>
        get() = _toolbarTitle

    /**
     * Created in init and replaced on each collectVoice; cancelled and destroyed by
     * voiceInputWasHidden and onCleared.
     */
    private var speechRecognizer: SpeechRecognizer

    /**
     * The observers and the debounce pipeline are set up before the session chain is subscribed.
     * The chat state and message observers already exist when the session setup starts producing
     * state.
     */
    init {
        networkChangeHandler.registerForNetworkChangeEvents()
        speechRecognizer = speechRecognizerProvider.get()
        initializeTTS()
        listenForNewConversationItems()
        listenForChatStateUpdates()
        setupThrottledHideAndShowEmissions()
        // Building this chain does not run its steps; they run in sequence once it is subscribed
        // below. A failure in any step skips the remaining steps and goes to
        // handleInitializationError.
        val disposable: Completable =
            NowChat.prepareSession()
                .andThen(
                    Completable.fromAction {
                        sessionContextDao.applyUpdate {
                            currentChatState = ChatState.NO_ACTIVE_CHAT
                        }
                    }
                )
                .andThen(
                    nowChat.establishUserSession()
                )

        // If startSessionInformation is not set yet, this emits VoiceAllowed(false); the chat
        // state observer calls it again whenever the state changes.
        showMicIfVoiceEnabled()
        // Runs the session chain on an IO thread; success only logs, and errors are mapped to exit
        // events or callbacks.
        compositeDisposable.add(
            disposable.andThen(Completable.fromSingle(Single.just(Unit)))
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        NowChatLog.d("${compositeDisposable.getTAG()}: Preparing and establishing session")
                    },
                    { handleInitializationError(it) }
                )
        )

        // Each support queue pushed by the action message handler is set on the main thread, which
        // setting .value requires.
        val disposable1 = actionMessageHandler.supportQueueSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newSupportQueue ->
                    _supportQueueActionMessageLiveData.value = newSupportQueue
                },
                RxUtils.Companion::rxErrorConsumer
            )

        compositeDisposable.add(disposable1)

        // Mirrors the agent-state stream on the main thread so the mediator sources below update
        // on the thread LiveData expects.
        val disposable2 = chatAgentStateRepository.chatAgentStateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { chatSubHeader -> chatAgentStateLiveData.value = chatSubHeader },
                RxUtils.Companion::rxErrorConsumer
            )

        compositeDisposable.add(disposable2)

        // Pairs a new agent state with the last network state; while the network state is still
        // null, nothing is emitted.
        val chatAgentStateSubHeaderUpdater: (ChatAgentState) -> Unit = { chatAgentState ->
            networkStateLiveData.value?.let { ns ->
                _chatSubHeaderStateLiveData.value = ChatSubHeaderState(ns, chatAgentState)
            }
        }

        _chatSubHeaderStateLiveData.addSource(
            chatAgentStateLiveData,
            chatAgentStateSubHeaderUpdater
        )

        // The mirror case: a new network state is paired with the last agent state and is dropped
        // while that is null.
        val networkStateSubHeaderUpdater: (NetworkState) -> Unit = { ns ->
            chatAgentStateLiveData.value?.let { chatAgentState ->
                _chatSubHeaderStateLiveData.value = ChatSubHeaderState(ns, chatAgentState)
            }
        }
        _chatSubHeaderStateLiveData.addSource(
            networkStateLiveData,
            networkStateSubHeaderUpdater
        )

        // No observeOn here, so the callback runs off the main thread and must use postValue
        // rather than setting .value.
        val disposable4 = fileUploadActionRepo.action
            .subscribeOn(Schedulers.io())
            .subscribe(
                { fileUploadIntentData.postValue(it) },
                RxUtils.Companion::rxErrorConsumer
            )

        compositeDisposable.add(disposable4)

        // Same threading as the file-upload action stream above, so postValue is used here too.
        val disposable5 = fileUploadUIActionRepo.actionBlockedByPolicySnackBar
            .subscribeOn(Schedulers.io())
            .subscribe(
                { fileUploadUIActionData.postValue(it) },
                RxUtils.Companion::rxErrorConsumer
            )

        compositeDisposable.add(disposable5)

        // Reads startSessionInformation at construction time; if it is still null, no launch event
        // is tracked.
        logLaunchEvent()
    }

    // region public methods

    fun fetchConversationHistory() {
        // Delegates the history fetch; the results arrive through the repository LiveData, not
        // through a return value.
        conversationHistory.fetchConversationHistory()
    }

    override fun clearTopicSuggestions() {
        // Overrides the TopicRepo delegation and forwards the call to topicRepo.
        topicRepo.clearTopicSuggestions()
    }

    /**
     * Called when it is time to cleanup the view model as it is about to be destroyed.
     */
    override fun onCleared() {
        // Teardown order: syncMessages first, then all tracked Rx subscriptions are disposed,
        // shared state is reset, and the forever-observers are removed. The recognizer is released
        // and the network timer cancelled before logout. syncMessages is not in
        // compositeDisposable, so dispose does not cancel it.
        NowChatLog.d("onCleared started")
        syncMessages()
        NowChatLog.d("About to dispose compositeDisposable")
        compositeDisposable.dispose()
        chatAgentStateRepository.resetStateSubject()
        chatTransformer.onCleared()
        viewModelDelayQueue.reset()
        // observeForever observers are not tied to a lifecycle; without these removals the
        // repository LiveData would keep calling into this cleared instance.
        chatRepo.mostRecentMessageWithNewIdLiveData.removeObserver(mostRecentMessageObserver)
        chatRepo.currentChatStateLiveData.removeObserver(currentChatStateObserver)
        destroySpeechRecognizer()
        networkTimer.cancel()
        NowChatLog.d("About to logout from view model onCleared")
        nowChat.logout()
    }

    /**
     * Call this method whenever a user selects an anchored button
     */
    fun onAnchoredButtonSelected() {
        // Speech is stopped first so no readout continues after the conversation is ended.
        stopTextToSpeech()
        uiInteractionHandler.endConversation()
    }

    /**
     * Call this method whenever a user selects a control item
     */
    fun onControlItemClicked() {
        stopTextToSpeech()
    }

    fun onConversationMenuButtonSelected() {
        stopTextToSpeech()
    }

    fun onInputTextChanged(
        messageId: String?,
        inputText: String,
        status: AnchoredTextInputControl.TextInputStatus
    ) {
        // Any typing clears topic suggestions and stops speech, but text is forwarded only when
        // there is a messageId.
        clearTopicSuggestions()
        stopTextToSpeech()
        if (messageId != null) {
            uiInteractionHandler.handleTextInput(messageId, inputText, status)
        }
    }

    fun onMenuOptionClicked(currentChatState: ChatState?) {
        // Fetches the support queue for the current conversation, which may be null, and hands it
        // to contactSupportManager before the menu state is computed.
        val supportQueueDisposable = nowChat.getSupportQueue(currentConversationId)
            .flatMapCompletable {
                contactSupportManager.updateSupportQueue(it)
            }

        // updateSupportMenuItemState is deferred, so it reads menuItemsLiveData only after the
        // support queue update has completed.
        val updateSupportMenuItemState = updateSupportMenuItemState(currentChatState)

        compositeDisposable.add(
            supportQueueDisposable
                .andThen(updateSupportMenuItemState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { NowChatLog.d("Updated menu with support queue from request") },
                    {
                        // On any failure in the chain, the live agent item is posted as Disabled
                        // with whatever contact menu settings are currently loaded.
                        liveAgentChatStateLiveData.postValue(
                            LiveAgentChatState.Disabled(
                                null, true, menuItemsLiveData.value?.brandingSettings?.contactMenuSettings
                            )
                        )
                        NowChatLog.e("Error preparing Support Queue!", it)
                    }
                )
        )
    }

    /**
     * Whenever the voice input button is clicked, this method is invoked. It will check for necessary
     * permissions first and will request them if they are not already granted.
     */
    fun onMicButtonClicked() {
        // With the permission already granted, recognition starts at once; otherwise the request
        // goes out on permissionsRequested and no recognition starts here.
        when {
            permissionHelper.hasPermissions(
                VOICE_INPUT_PERMISSIONS
            ) -> onRecordAudioPermissionGranted()
            else -> {
                requestVoicePermissions.onNext(VOICE_INPUT_PERMISSIONS)
            }
        }
    }

    fun onMultiSelectAnchoredButtonSelected() {
        // Unchecked cast of the picker selection; it is null when nothing is selected. messageId
        // is read before clear() resets the picker.
        val selectedItems = listPickerRepo.selectedOptionsLiveData.value as List<Option<String>>?
        val messageId = listPickerRepo.messageId
        uiInteractionHandler.handle(
            messageId,
            selectedItems
        )
        // Hides the anchored picker buttons and then clears the picker state once the selection
        // has been handed off.
        hidePickerAnchoredButtons()
        listPickerRepo.clear()
    }

    fun onNetworkConnected() {
        // Each network event cancels any pending one. Example: a connect followed one second later
        // by a disconnect delivers only the disconnect, 3000 ms after it occurred.
        resetTimer()
        scheduleNetworkTimerTask(object : TimerTask() {
            override fun run() {
                // Passes the networkTimer current when the task runs, which is the timer that
                // scheduled it unless another event replaced it.
                nowChat.nowChatCallback.onNetworkConnected(networkTimer)
            }
        }, NETWORK_CHANGE_DELAY)
    }

    fun onNetworkDisconnected(activity: AppCompatActivity) {
        resetTimer()
        scheduleNetworkTimerTask(object : TimerTask() {
            override fun run() {
                // The task holds the activity reference until it runs or is cancelled, for up to
                // NETWORK_CHANGE_DELAY.
                nowChat.nowChatCallback.onNetworkDisconnected(networkTimer, activity)
            }
        }, NETWORK_CHANGE_DELAY)
    }

    override fun onReadyForSpeech() {
        // Only logs; voice UI states come from the other recognition callbacks.
        NowChatLog.d("${getTAG()}: onReadyForSpeech()")
    }

    /**
     * Call after the user has granted audio recording permissions. It will start voice recognition.
     */
    fun onRecordAudioPermissionGranted() {
        // Starts a fresh voice session through collectVoice without checking the permission again.
        collectVoice()
    }

    /**
     * Stop any playing tts output.
     */
    fun onScreenBackgrounded() {
        stopTextToSpeech()
    }

    fun onSingleSelection(selection: Option<*>) {
        // Same path as the multi-select case, with one option instead of a list.
        val messageId = listPickerRepo.messageId
        uiInteractionHandler.handle(
            messageId,
            selection
        )
        hidePickerAnchoredButtons()
        listPickerRepo.clear()
    }

    fun onSkipAnchoredButtonSelected(skipText: String) {
        // The skip answer is an Option whose label and value are both skipText, handed to
        // handleSkipQuestion rather than handle.
        val emptyOption = Option(skipText, skipText)
        val messageId = listPickerRepo.messageId
        uiInteractionHandler.handleSkipQuestion(
            messageId,
            emptyOption
        )
        // Posts an empty list to hide the anchored picker buttons, as hidePickerAnchoredButtons
        // does.
        pickerAnchoredButtonsVisibilityLiveData.postValue(emptyList())
        listPickerRepo.clear()
    }

    fun <T> onSuggestionTopicSelected(
        messageId: String,
        data: T
    ) {
        NowChatLog.e("ChatTest: onSuggestionTopicSelected")
        // Clears topic suggestions and stops speech before the chosen topic is handed to
        // uiInteractionHandler.
        clearTopicSuggestions()
        stopTextToSpeech()
        uiInteractionHandler.handle(
            messageId,
            data
        )
    }

    fun openMenuLink(menuTitle: String): Boolean {
        // Finds the first Link entry whose label equals menuTitle. The method returns true only
        // when such an entry exists and has a value; it returns false when the menu is not loaded,
        // nothing matches, or the value is null.
        menuItemsLiveData.value?.brandingSettings?.contactMenuSettings?.contactMenu?.find { it.type == ContactType.Link && it.label.equals(menuTitle) }
            ?.let {
                if (it.value != null) {
                    contactSupportManager.openUrl(it.value)
                    return true
                } else {
                    NowChatLog.e("${getTAG()}: unable to open link, due to invalid url provided")
                }
            }
        return false
    }

    fun openPhone(menuTitle: String): Boolean {
        // Same lookup as openMenuLink but for Phone entries; a matching entry without a number is
        // logged and gives false.
        menuItemsLiveData.value?.brandingSettings?.contactMenuSettings?.contactMenu?.find { it.type == ContactType.Phone && it.label.equals(menuTitle) }
            ?.let {
                if (it.value != null) {
                    contactSupportManager.callSupport(it.value)
                    return true
                } else {
                    NowChatLog.e("${getTAG()}: unable to call support, no number available")
                }
            }
        return false
    }

    fun permissionsRequested(): Observable<Array<String>> {
        // hide() exposes the subject as a plain Observable, so callers cannot push requests into
        // it.
        return requestVoicePermissions.hide()
    }

    fun provideProgressBarView(context: Context): View {
        // The progress view is provided by the host app's callback, not built here.
        return nowChat.nowChatCallback.provideProgressView(context)
    }

    fun sendEmail(menuTitle: String): Boolean {
        // Same lookup as openMenuLink but for Email entries; true only when a matching entry has
        // an address.
        menuItemsLiveData.value?.brandingSettings?.contactMenuSettings?.contactMenu?.find { it.type == ContactType.Email && it.label.equals(menuTitle) }
            ?.let {
                if (it.value != null) {
                    contactSupportManager.sendEmailToSupport(it.value)
                    return true
                } else {
                    NowChatLog.e("${getTAG()}: unable to email support, no email address available")
                }
            }
        return false
    }

    fun setToolbarTitle(title: String) {
        // postValue allows calls from any thread; if several calls arrive before the main thread
        // runs, only the last title is delivered.
        _toolbarTitle.postValue(title)
    }

    fun showBottomSheet(fragment: Fragment?) {
        // A null fragment clears the bottom sheet.
        _bottomSheetFragmentLiveData.postValue(fragment)
    }

    fun uiStateChanged(): Observable<VoiceViewState> {
        // Read-only view of uiState; a new subscriber first receives the latest VoiceViewState.
        return uiState.hide()
    }

    fun voiceInputWasHidden() {
        // Releases the listener and the recognizer; the next collectVoice creates new ones.
        destroyRecognitionListener()
        destroySpeechRecognizer()
    }

    fun isConversationButtonEnd(): Boolean? {
        // Follows startSessionInformation down to the options of the first input control; any null
        // along the way gives null.
        val topControls =
            nowChat.startSessionInformation
                ?.contextualActionControl
                ?.uiMetadata
                ?.inputControls?.get(0)
                ?.uiMetadata
                ?.options

        // The result is the enabled flag of the option whose value is "cancelTopic", or null when
        // no option matches.
        val button = topControls?.firstOrNull { newButton -> newButton.value == "cancelTopic" }

        return button?.enabled
    }

    fun isNewConversationDisabledByChatConfiguration(): Boolean {
        val configuration = nowChat.nowChatCallback.provideChatConfiguration()
        // True only when a configuration is provided and its disabledFeatures contains
        // START_NEW_CONVERSATION; a null configuration or a null list gives false.
        return configuration != null &&
            configuration.disabledFeatures?.contains(ChatConfiguration.Feature.START_NEW_CONVERSATION) ?: false
    }

    // endregion

    // region private methods

    private fun collectVoice(language: String = Locale.getDefault().language) {
        // Tears down any earlier session first so that only one recognizer and one listener are
        // active, and stops speech so the mic does not pick up the readout.
        stopTextToSpeech()
        destroySpeechRecognizer()
        destroyRecognitionListener()

        // A new recognizer comes from the provider for every session.
        speechRecognizer = speechRecognizerProvider.get()

        recognitionListener = TemplateViewHolder(this, nowChat.application)
        speechRecognizer.setRecognitionListener(recognitionListener)

        // The state update runs asynchronously on IO, so localChatState becomes VOICE only later,
        // when the chat state observer fires.
        setChatState(ChatState.VOICE)

        // Free-form model with partial results requested; the language is the default locale's
        // language code, for example "en".
        speechRecognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            }
        )
    }

    private fun destroyRecognitionListener() {
        recognitionListener = null
    }

    private fun destroySpeechRecognizer() {
        // cancel comes before destroy. An IllegalArgumentException from destroy is logged and
        // swallowed, so callers such as onCleared go on with the rest of their teardown.
        speechRecognizer.cancel()
        try {
            speechRecognizer.destroy()
        } catch (e: IllegalArgumentException) {
            NowChatLog.e("${getTAG()}: Speech recognizer failed to destroy: ${e.message}")
        }
    }

    internal fun handleInitializationError(e: Throwable) {
        // Runs on the IO thread of the session chain, hence postValue. An invalid token only
        // notifies the host through authBecameInvalid and posts no exit event.
        when (e) {
            is AuthManager.InstancePluginNotInstalledException -> {
                exitChatSingleLiveEvent.postValue(NowChatExitCode.ChatPluginNotInstalledError)
            }
            is AuthManager.InvalidTokenException -> {
                nowChat.nowChatCallback.authBecameInvalid()
            }
            else -> {
                NowChatLog.e("Exiting with SessionInitializationError due to", e)
                exitChatSingleLiveEvent.postValue(NowChatExitCode.SessionInitializationError)
            }
        }
    }

    private fun hidePickerAnchoredButtons() {
        pickerAnchoredButtonsVisibilityLiveData.postValue(emptyList())
    }

    private fun initializeTTS(attemptedDownloadAlready: Boolean = false) {
        // On success the default locale is applied. If its data is missing or the language is
        // unsupported, PromptForTTSData is emitted only on the first attempt;
        // ttsDataAvailable(true) retries without prompting again. An init failure is only logged.
        textToSpeechHelper.recreateTextToSpeech { statusResult ->
            if (statusResult == TextToSpeechHelper.TextToSpeechResult.Success) {
                textToSpeechHelper.setLanguage(Locale.getDefault()).let { result ->
                    // TTS data not downloaded
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // Don't loop if we've already tried to download
                        if (!attemptedDownloadAlready) {
                            NowChatLog.e("${this@ChatAndroidViewModel.getTAG()}: Missing TTS data with error code ->: $result")

                            uiState.onNext(VoiceViewState.PromptForTTSData)
                        }
                        return@recreateTextToSpeech
                    }
                }
            } else {
                NowChatLog.e("${this@ChatAndroidViewModel.getTAG()}: Failed to init TTS with error status $statusResult")
                return@recreateTextToSpeech
            }
        }
    }

    private fun listenForChatStateUpdates() {
        // Records the state, then hides the voice view for NO_ACTIVE_CHAT and LIVE_AGENT_CHAT.
        // Voice is disallowed outright in live agent chat and re-evaluated from the settings
        // otherwise. These states go straight to uiState without the debounce.
        currentChatStateObserver = Observer { chatState ->
            localChatState = chatState
            NowChatLog.d("${getTAG()}: Local Chat state is now $localChatState")
            when (localChatState) {
                ChatState.NO_ACTIVE_CHAT -> {
                    uiState.onNext(VoiceViewState.Hide)
                    showMicIfVoiceEnabled()
                }
                ChatState.LIVE_AGENT_CHAT -> {
                    uiState.onNext(VoiceViewState.Hide)
                    uiState.onNext(VoiceViewState.VoiceAllowed(false))
                }
                else -> showMicIfVoiceEnabled()
            }
            // Emitted for every state change: the paper clip is shown only in LIVE_AGENT_CHAT.
            uiState.onNext(VoiceViewState.ShowPaperClip(chatState == ChatState.LIVE_AGENT_CHAT))
        }

        chatRepo.currentChatStateLiveData.observeForever(currentChatStateObserver)
    }

    private fun listenForNewConversationItems() {
        // Only messages whose data has direction "outbound" are processed beyond recording the
        // conversation id.
        mostRecentMessageObserver = Observer { conversationItem ->
            currentConversationId = conversationItem.conversationId
            val direction =
                conversationItem.data?.get("direction")
            if (direction == "outbound") {
                NowChatLog.d(
                    "${getTAG()}: Message direction : $direction Type is ${conversationItem.type} and is nlu? ${conversationItem.isNLUControl()} and readout is ${(conversationItem.data?.get("richControl") as? Map<*, *>)?.get("voiceReadout") as? List<*>}"
                )
                if (direction == "outbound" &&
                    localChatState == ChatState.VOICE &&
                    conversationItem.type != MessageType.MULTI_PART_CONTROL_MESSAGE
                ) {
                    // The as? cast checks only that voiceReadout is a List; its elements are not
                    // checked to be strings.
                    @Suppress("UNCHECKED_CAST")
                    val newList = (conversationItem.data?.get("richControl") as? Map<*, *>)?.get("voiceReadout") as? List<String>
                    newList?.let {
                        // An identical readout is not queued twice. Each entry is queued with its
                        // index as the utterance id, so a three-item readout uses "0", "1" and
                        // "2".
                        if (currentTTSReadout.isEmpty() || currentTTSReadout != it) {
                            NowChatLog.d("${getTAG()}: Current readout was not equal to the list. Current: $currentTTSReadout \n List: $newList")
                            currentTTSReadout = it
                            it.forEachIndexed { index, value ->
                                NowChatLog.d("${getTAG()}: Adding $value to the speak queue")
                                textToSpeechHelper.speak(
                                    value,
                                    index.toString()
                                )
                            }
                        }
                    }
                }
                // Non-NLU messages hide the voice view. NLU messages in VOICE show it, unless they
                // are multi-part, which hides it. NLU messages outside VOICE emit nothing. Through
                // the debounce, a Hide followed 50 ms later by ShowVoiceInputView delivers only
                // the show.
                if (!conversationItem.isNLUControl()) {
                    debouncedHideShowEmitter.onNext(VoiceViewState.Hide)
                } else if (localChatState == ChatState.VOICE &&
                    conversationItem.type != MessageType.MULTI_PART_CONTROL_MESSAGE
                ) {
                    debouncedHideShowEmitter.onNext(VoiceViewState.ShowVoiceInputView)
                } else if (localChatState == ChatState.VOICE &&
                    conversationItem.type == MessageType.MULTI_PART_CONTROL_MESSAGE
                ) {
                    debouncedHideShowEmitter.onNext(VoiceViewState.Hide)
                }
            }
        }
        chatRepo.mostRecentMessageWithNewIdLiveData.observeForever(mostRecentMessageObserver)
    }

    private fun logLaunchEvent() {
        // Only LLM and NLU sessions are tracked, with ChatType set to the enum name, for example
        // "LLM"; a null or other model type sends nothing.
        val chatType = chatService.startSessionInformation?.modelType
        if (chatType == ModelType.LLM || chatType == ModelType.NLU) {
            val properties = mapOf("ChatType" to chatType.name)
            nowChat.nowChatCallback.trackAnalyticsEvent("Virtual Agent Chat Launched", properties)
        }
    }

    private fun resetTimer() {
        // A cancelled Timer cannot schedule again, so a new one replaces it.
        networkTimer.cancel()
        networkTimer = Timer()
    }

    private fun scheduleNetworkTimerTask(timerTask: TimerTask, delay: Long) {
        networkTimer.schedule(timerTask, delay)
    }

    private fun setChatState(chatState: ChatState) {
        // Applies the state change on an IO thread; this subscription is not added to
        // compositeDisposable. On success it reads the state back from the DAO for the log.
        val updateChatState = Single.just(sessionContextDao)
            .map { dao ->
                dao.applyUpdate { currentChatState = chatState }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        updateChatState.subscribeBy(
            { error: Throwable ->
                NowChatLog.e("${this@ChatAndroidViewModel.getTAG()}: Failed to updated chat state $error")
            },
            { _: Unit ->
                NowChatLog.d("${this@ChatAndroidViewModel.getTAG()}: Updated chat state to ${sessionContextDao.get().currentChatState}")
            }
        )
    }

    private fun setupThrottledHideAndShowEmissions() {
        compositeDisposable.add(
            this.debouncedHideShowEmitter
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { error: Throwable ->
                    NowChatLog.e("${this@ChatAndroidViewModel.getTAG()}: Failure when emitting debounced hide/show states: ${error.message}")
                },
                onNext = { state: VoiceViewState ->
                    uiState.onNext(state)
                }
            )
        )
    }

    private fun showMicIfVoiceEnabled() {
        // VoiceAllowed(true) is emitted only when settings exist and voiceEnabled is exactly true;
        // a null session, null settings, or a null or false flag fall through to false.
        nowChat.startSessionInformation?.settings
            ?.let {
                if (it.voiceEnabled == true) {
                    uiState.onNext(VoiceViewState.VoiceAllowed(true))
                    return
                }
            }

        uiState.onNext(VoiceViewState.VoiceAllowed(false))
    }

    private fun stopTextToSpeech() {
        // Stops the current readout through textToSpeechHelper.
        textToSpeechHelper.stop()
    }

    @SuppressLint("CheckResult")
    private fun syncMessages() {
        // Fire-and-forget: success and errors are ignored, and the subscription is not tracked, so
        // the dispose in onCleared does not cancel it.
        chatService.syncMessages().defaultSchedulers().subscribeBy(
            { },
            { }
        )
    }

    private fun updateSupportMenuItemState(currentChatState: ChatState?): Completable {
        // Deferred so that menuItemsLiveData is read at subscription time. If an exception such as
        // a failed cast happens in here, it reaches the subscriber's error path.
        return Completable.defer {
            val value = menuItemsLiveData.value as StartSessionInformation?
            val contactMenuSettings =
                value?.brandingSettings?.contactMenuSettings
            val liveAgentSettings = value?.brandingSettings?.contactSettings

            // With contactSettings present, the item is Enabled with no title and isNewMenu false.
            // Otherwise a displayed contact menu queries the live-agent option, and in any other
            // case the item is Disabled.
            liveAgentSettings?.let {
                Completable.fromAction {
                    liveAgentChatStateLiveData.postValue(
                        LiveAgentChatState.Enabled(
                            null, false, contactMenuSettings
                        )
                    )
                }
            } ?: kotlin.run {
                if (contactMenuSettings?.display == true) {
                    return@defer updateSupportMenuItems(
                        contactMenuSettings,
                        currentChatState
                    )
                } else {
                    return@defer Completable.fromAction {
                        liveAgentChatStateLiveData.postValue(
                            LiveAgentChatState.Disabled(
                                null, true,
                                contactMenuSettings
                            )
                        )
                    }
                }
            }
        }
    }

    private fun updateSupportMenuItems(
        contactMenuOptions: ContactMenuSettings,
        currentChatState: ChatState?
    ): Completable {
        // An enabled option with both texts gives Enabled with the secondary text in parentheses,
        // for example "5 min" becomes "(5 min)"; anything else gives Disabled.
        return contactSupportManager.getLiveAgentContactOption()
            .doOnSuccess {
                if (it.enabled && it.primaryText != null && it.secondaryText != null) {
                    liveAgentChatStateLiveData.postValue(
                        LiveAgentChatState.Enabled(
                            "(" + it.secondaryText + ")",
                            true,
                            contactMenuOptions
                        )
                    )
                } else {
                    liveAgentChatStateLiveData.postValue(
                        LiveAgentChatState.Disabled(
                            null, true,
                            contactMenuOptions
                        )
                    )
                }
                // During a live agent chat a Disabled state is posted after the first post, so the
                // item ends up disabled.
                if (currentChatState?.let { it == ChatState.LIVE_AGENT_CHAT } == true) {
                    liveAgentChatStateLiveData.postValue(
                        LiveAgentChatState.Disabled(
                            null, true,
                            contactMenuOptions
                        )
                    )
                }
            }
            .ignoreElement()
    }

    /**
     * Enabled and Disabled carry the same three fields and differ only by type; as data classes
     * they compare by those fields.
     */
    internal sealed class LiveAgentChatState(
        open val title: String?,
        open val isNewMenu: Boolean,
        open val contactMenuSettings: ContactMenuSettings?,
    ) {
        data class Enabled(
            override val title: String?,
            override val isNewMenu: Boolean,
            override val contactMenuSettings: ContactMenuSettings?
        ) : LiveAgentChatState(
            title,
            isNewMenu,
            contactMenuSettings,
        )

        data class Disabled(
            override val title: String?,
            override val isNewMenu: Boolean,
            override val contactMenuSettings: ContactMenuSettings?
        ) : LiveAgentChatState(
            title,
            isNewMenu,
            contactMenuSettings,
        )
    }

    // endregion

    /**
     * @suppress
     */
    fun ttsDataAvailable(attemptedRecoveryAlready: Boolean = false) = initializeTTS(attemptedRecoveryAlready)

    val startActivityRequestMap: MutableMap<Int, (resultCode: Int, requestCode: Int, Intent?) -> Unit> = mutableMapOf()

    /**
     * @exclude
     */
    override fun handleComplete(translated: String) {
        NowChatLog.d("${getTAG()}: translated")
        // The final recognized text is emitted as TextReady for the UI to use.
        uiState.onNext(
            VoiceViewState.TextReady(translated)
        )
    }

    /**
     * @exclude
     */
    override fun handleFailure(error: Int) {
        // The state returns to VIRTUAL_AGENT_CHAT first. The error code is mapped to a message,
        // and the flag is true only for ERROR_NETWORK and ERROR_SPEECH_TIMEOUT. For example,
        // ERROR_NO_MATCH gives "No match" with false.
        setChatState(ChatState.VIRTUAL_AGENT_CHAT)
        val canceled: Boolean
        val message = when (error) {
            SpeechRecognizer.ERROR_AUDIO -> {
                canceled = false
                "Audio recording error"
            }
            SpeechRecognizer.ERROR_CLIENT -> {
                canceled = false
                "Client side error"
            }
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                canceled = false
                "Insufficient permissions"
            }
            SpeechRecognizer.ERROR_NETWORK -> {
                canceled = true
                NowChatLog.e("${getTAG()}: Network error, are you using charles or on a vpn?")
                "Network error, check your connection"
            }
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> {
                canceled = false
                "Network timeout"
            }
            SpeechRecognizer.ERROR_NO_MATCH -> {
                canceled = false
                "No match"
            }
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                canceled = false
                "RecognitionService busy"
            }
            SpeechRecognizer.ERROR_SERVER -> {
                canceled = false
                "error from server"
            }
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                NowChatLog.e("${getTAG()}: Speech timed out")
                canceled = true
                "No voice input was detected"
            }
            else -> {
                canceled = false
                "Not recognized"
            }
        }
        NowChatLog.e("${getTAG()}: handleFailure: SpeechRecognizer Error: $message")
        // The flag computed above is passed as userFacingErrorMessage together with the message.
        uiState.onNext(
            VoiceViewState.Error(
                errorMessage = message,
                userFacingErrorMessage = canceled
            )
        )
    }

    override fun setAmplitude(amplitude: Float) {
        // Each amplitude reading is forwarded as its own AmplitudeChange state.
        uiState.onNext(VoiceViewState.AmplitudeChange(amplitude))
    }

    override fun setTranslatedText(translated: String) {
        NowChatLog.d("${getTAG()} translated")
        // Partial recognition text is emitted as PartialTextReady, separate from the final
        // TextReady.
        uiState.onNext(VoiceViewState.PartialTextReady(translated))
    }
}
