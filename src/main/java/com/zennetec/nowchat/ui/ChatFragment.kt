package com.zennetec.nowchat.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentChatBinding
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.SyncState
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.controls.AnchoredButtonControl
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonType
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The conversation: the list of messages and controls, the suggested topics, and the anchored
 * controls under them (the text input, the end conversation button, the skip/confirm buttons of
 * the list picker). What the user does goes to the [ChatAndroidViewModel] shared with the
 * [ChatActivity].
 */
internal class ChatFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var adapter: ConversationAdapter

    @Inject lateinit var suggestionsAdapter: InlineTopicPickerListAdapter

    @Inject lateinit var textInputControl: AnchoredTextInputControl

    @Inject lateinit var anchoredButtonControl: AnchoredButtonControl

    @Inject lateinit var pickerAnchoredButtonsControl: PickerAnchoredButtonsControl

    @Inject lateinit var newMessagesViewController: NewMessagesViewController

    @Inject lateinit var themingManager: ThemingManager

    @Inject lateinit var chatService: ChatService

    @Inject lateinit var fragmentActivity: FragmentActivity

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var moshi: Moshi

    @Inject lateinit var longClickMenuManager: LongClickMenuManager

    lateinit var binding: FragmentChatBinding
        private set

    private lateinit var chatAndroidViewModel: ChatAndroidViewModel

    private val compositeDisposable = CompositeDisposable()

    /** The list's item count when older history was last asked for. */
    private var historyAskedAtCount = -1

    private val recordAudioPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.values.all { granted -> granted }) chatAndroidViewModel.onRecordAudioPermissionGranted()
    }

    /**
     * The height of the skip/confirm buttons, so the list picker sheet leaves room for them.
     */
    val pickerAnchoredButtonHeight: Int
        get() = if (::binding.isInitialized) binding.pickerAnchoredControlContainer.height else 0

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatAndroidViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ChatAndroidViewModel::class.java]

        val layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator =
            ChatItemAnimator(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        binding.recyclerView.adapter = adapter
        // The list runs from the oldest row at the top to the newest at the bottom: older history is asked for at the top.
        // A scroll or layout calls onScrolled, so a list that fits the screen and can't be scrolled asks too.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                fetchHistoryAtTop(draggedDown = dy < 0)
            }
        })
        // Observed, the session state's value stays current for the check, which runs again as the history state changes.
        chatAndroidViewModel.sessionStateLiveData.observe(viewLifecycleOwner) { fetchHistoryAtTop(draggedDown = false) }
        newMessagesViewController.attach(binding.recyclerView, binding.newMessagesButton, ::scrollToBottom)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The rows as the updates so far leave them: the diff sends its updates from the list's end, so the rows
            // after an update are the current list's last ones.
            private var rows = adapter.itemCount

            override fun onChanged() { rows = adapter.itemCount }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                rows += itemCount
                // Only rows added after the newest one (before the typing dots at most) are new messages, not rows added above.
                if (adapter.currentList.takeLast(rows - positionStart - itemCount).all { it is TypingIndicatorViewModel })
                    newMessagesViewController.onMessagesInserted(itemCount, this@ChatFragment::scrollToBottom)
                InsertedItemsFocusAction(this@ChatFragment).invoke()
            }
        })
        chatAndroidViewModel.viewModelListLiveData.observe(viewLifecycleOwner) { items ->
            adapter.submitListWithOnClickCallback(items, ::onControlClick)
        }

        binding.suggestionssRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.suggestionssRecyclerView.adapter = suggestionsAdapter
        suggestionsAdapter.topicSelectedListener = { topic ->
            textInputControl.clear()
            chatAndroidViewModel.onInputTextChanged(
                currentMessageId(), topic.topicName.orEmpty(), AnchoredTextInputControl.TextInputStatus.DEFAULT
            )
        }
        chatAndroidViewModel.topicsLiveData.observe(viewLifecycleOwner) { topics ->
            suggestionsAdapter.items = topics
            textInputControl.topics = topics
        }

        setUpTextInput()
        setUpAnchoredButtons()

        // The list picker (or yes/no) sheet of the question in force; null closes it.
        chatAndroidViewModel.listPickerBottomSheetVisibilityLiveData.observe(viewLifecycleOwner) { config ->
            val shown = childFragmentManager.findFragmentById(R.ViewIds.bottomSheetFrame)
            childFragmentManager.commit {
                if (config != null) {
                    replace(R.ViewIds.bottomSheetFrame, ListPickerBottomSheetFragment().apply {
                        setConfigArg(this@ChatFragment.moshi.adapter(PickerBottomSheetConfig::class.java).toJson(config))
                    })
                } else if (shown is ListPickerBottomSheetFragment) {
                    remove(shown)
                }
            }
        }

        chatAndroidViewModel.blockingViewVisibilityLiveData.observe(viewLifecycleOwner) {
            binding.blockingView.visibility = it
        }
        chatAndroidViewModel.progressBarVisibilityLiveData.observe(viewLifecycleOwner) {
            binding.progressBarContainer.visibility = it
        }
    }

    private fun setUpTextInput() {
        // The empty field asks for the user's response; the paper clip asks where the file to send comes from.
        val results = textInputControl.configure(binding.anchoredControlContainer, getString(R.string.please_enter_your_response)) {
            chatAndroidViewModel.onControlItemClicked()
            FileTypeSelectionDialogFragment().show(childFragmentManager, "file_type_selection")
        }
        compositeDisposable.add(results.subscribe({ result ->
            if (result.submitted && result.text.isNotBlank()) {
                chatAndroidViewModel.onInputTextChanged(
                    currentMessageId(), result.text, textInputControl.inputMode
                )
                textInputControl.clear()
            } else if (!result.submitted && result.text.isNotEmpty()) {
                chatAndroidViewModel.fetchTopicSuggestions(result.text)
            } else {
                chatAndroidViewModel.clearTopicSuggestions()
            }
        }, AnchoredControlResultErrorHandler))
        chatAndroidViewModel.textInputVisibilityLiveData.observe(viewLifecycleOwner) {
            textInputControl.updateTextInputVisibility(it)
        }
        chatAndroidViewModel.textMaskingVisibilityLiveData.observe(viewLifecycleOwner) {
            textInputControl.updateTextMaskVisibility(it)
        }
        setUpVoiceInput()
    }

    /**
     * The mic button starts the speech recognizer; the final transcript is sent as typed text.
     */
    private fun setUpVoiceInput() {
        compositeDisposable.add(textInputControl.inputModeChanged.subscribe {
            if (it == AnchoredTextInputControl.TextInputStatus.VOICE) chatAndroidViewModel.onMicButtonClicked()
        })
        compositeDisposable.add(chatAndroidViewModel.permissionsRequested().subscribe { recordAudioPermission.launch(it) })
        compositeDisposable.add(chatAndroidViewModel.uiStateChanged().observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            when (state) {
                is VoiceViewState.VoiceAllowed -> {
                    textInputControl.inputModeChangeButton.visibility = if (state.allowed) View.VISIBLE else View.GONE
                }
                is VoiceViewState.ShowPaperClip -> textInputControl.showPaperClip(state.show)
                is VoiceViewState.PartialTextReady -> textInputControl.editText.setText(state.text)
                is VoiceViewState.TextReady -> {
                    textInputControl.showVoiceModeIsNotActive()
                    textInputControl.clear()
                    chatAndroidViewModel.onInputTextChanged(
                        currentMessageId(), state.text, AnchoredTextInputControl.TextInputStatus.VOICE
                    )
                }
                is VoiceViewState.Error -> textInputControl.showVoiceModeIsNotActive()
                else -> Unit
            }
        })
    }

    private fun setUpAnchoredButtons() {
        anchoredButtonControl.configure(
            binding.anchoredControlContainer, getString(R.string.end_conversation), true
        ).observe(viewLifecycleOwner) {
            chatAndroidViewModel.onAnchoredButtonSelected()
        }
        chatAndroidViewModel.newConversationVisibilityLiveData.observe(viewLifecycleOwner) { visible ->
            anchoredButtonControl.resetClicked()
            anchoredButtonControl.updateVisibility(visible)
        }
        val skipText = getString(R.string.skip_this_question)
        pickerAnchoredButtonsControl.configure(
            binding.pickerAnchoredControlContainer, skipText, true, viewLifecycleOwner
        ).observe(viewLifecycleOwner) { type ->
            when (type) {
                PickerAnchoredButtonType.SKIP -> chatAndroidViewModel.onSkipAnchoredButtonSelected(skipText)
                PickerAnchoredButtonType.CONFIRM -> chatAndroidViewModel.onMultiSelectAnchoredButtonSelected()
                else -> Unit
            }
        }
        chatAndroidViewModel.pickerAnchoredButtonsVisibilityLiveData.observe(viewLifecycleOwner) { types ->
            binding.pickerAnchoredControlContainer.visibility = if (types.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The message that typed text answers: the newest one of the conversation, if any.
     */
    private fun currentMessageId(): String? = chatAndroidViewModel.mostRecentMessageWithNewIdLiveData.value?.messageId

    /**
     * Asks for older history when the user drags down at the list's top, and, while history isn't complete, once per
     * change of the list's item count with its top row in view.
     */
    private fun fetchHistoryAtTop(draggedDown: Boolean) {
        val list = binding.recyclerView
        val topInView = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
        if (draggedDown && !list.canScrollVertically(-1) || topInView && adapter.itemCount != historyAskedAtCount &&
            chatAndroidViewModel.sessionStateLiveData.value?.historySyncState == SyncState.NOT_COMPLETE) {
            historyAskedAtCount = adapter.itemCount
            fetchConversationHistory()
        }
    }

    fun fetchConversationHistory() {
        chatAndroidViewModel.fetchConversationHistory()
    }

    fun onControlClick() {
        chatAndroidViewModel.onControlItemClicked()
    }

    fun scrollToBottom() {
        val count = adapter.itemCount
        if (count > 0) binding.recyclerView.scrollToPosition(count - 1)
    }

    /**
     * A single option picked in the list picker sheet.
     */
    fun handleSingleSelection(option: Option<*>) {
        chatAndroidViewModel.onSingleSelection(option)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
