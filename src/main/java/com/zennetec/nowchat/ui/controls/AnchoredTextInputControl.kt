/*
 * Builds a bottom-anchored chat input bar and turns its typing and send actions into one RxJava
 * stream of TextInputControlResult values. configure() must run first: it inflates the layout,
 * wires the listeners, sets editText and inputModeChangeButton, and caches the stream so later
 * calls on the same parent reuse it. Typing shows an inline topic autocomplete built by
 * getAutoComplete() and getBestMatch() from the topics list, which the repo's LiveData keeps
 * current. The mode button switches between voice and text, tracked in inputMode and published on
 * inputModeChanged. The other public methods adjust the built views later through viewBinding and
 * do nothing while it is null.
 */
package com.zennetec.nowchat.ui.controls

import app.accessibility2.AccessibilityHelper
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.ControlTextInputBinding
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.TopicCategoryRepo
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.TAG
import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import io.reactivex.rxjava3.core.Observable as r
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks as a
import com.jakewharton.rxbinding4.widget.editorActionEvents as b
import com.jakewharton.rxbinding4.widget.textChanges as c
import io.reactivex.rxjava3.kotlin.subscribeBy as j

/**
 * An input text control view that is anchored to the bottom with its various sub-controls:
 *     text input, mode changer (toggles between mic and text input), password toggle and paper clip
 *
 * This component emits the result of text input via an RxJava observable
 */
class AnchoredTextInputControl(private val themingManager: ThemingManager,
                               private val topicCategoryRepo: TopicCategoryRepo) {
    /**
     * Set only inside configure(), so reading it before the first configure() call throws.
     */
    lateinit var editText: EditText
    /**
     * Replaced whenever the repo's topic LiveData emits, and only if the root view's context is a
     * LifecycleOwner; getBestMatch() searches it in list order.
     */
    var topics: List<Topic> = emptyList()
    /**
     * Cached stream returned by configure(); rebuilt only when the view is recreated.
     */
    var observable: r<TextInputControlResult>? = null
    var currentView: View? = null
    lateinit var inputModeChangeButton: ImageView
    var viewBinding: ControlTextInputBinding? = null
    /**
     * Emits the new inputMode after each mode-button click, once the visuals have already
     * switched.
     */
    val inputModeChanged = c_2.create<TextInputStatus>()


    /**
     * Debounce window for typed text: only text that stays unchanged for 200 ms is emitted.
     */
    private val inputDelayMillis: Long = 200
    /**
     * Starts as GONE and only becomes VOICE or DEFAULT when the mode button is used or
     * updateTextInputVisibility() is called.
     */
    var inputMode = TextInputStatus.GONE

    data class TextInputControlResult(val text: String = "",
                                      val submitted: Boolean = false,
                                      val isSearching: Boolean = false)
    enum class TextInputStatus {
        GONE, SEARCH_INPUT, DEFAULT, VOICE
    }

    /**
     * Add the control views to the layout and create the text input stream.
     *
     * A stream of input from the control is provided as the result of this function.
     * It provides the input text and flags for whether it was submitted or not
     *
     * @param parentView -- view that embeds and anchors the control
     * @param hintText -- hint text to display to the user as a guide
     * @param showFileSelection -- invoked when the paper clip is clicked
     */
    fun configure(parentView: ViewGroup,
                  hintText: String? = null,
                  showFileSelection: () -> Unit
    ): r<TextInputControlResult> {

        // Reuses the cached stream only when the view is still attached to this same parent and a
        // stream exists; otherwise it inflates and wires a fresh view and builds a new stream.
        if (currentView?.parent == null || currentView?.parent != parentView || observable == null) {
            val binding = ControlTextInputBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
            viewBinding = binding
            parentView.addView(binding.root)
            currentView = binding.root

            themingManager.themeBackground(binding.root, ThemingManager.Companion.ViewBackgroundTheme.INPUT_BOX)

            editText = binding.editText

            (binding.root.context as? LifecycleOwner)?.let {
                topicCategoryRepo.getTopicListLiveData().observe(it) { topicList ->
                    topics = topicList
                }
            }

            editText.setHint(hintText)

            themingManager.textPrimary?.let {
                editText.setTextColor(it.toInt())
            }

            themingManager.textTertiary?.let {
                editText.setHintTextColor(it.toInt())
            }

            val autoFill = binding.textViewAutofill

            // Focus is grabbed automatically only when the accessibility check passes, so the
            // screen reader's own focus is not moved.
            if (AccessibilityHelper.isAccessibilityServiceDisabled(editText.context))
                editText.requestFocus()

            binding.textLayout.setOnClickListener {
                editText.requestFocus()
                KeyboardUtils.showKeyboard(binding.root.context, binding.editText)
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Suggestions start at 3 characters, which matches the minimum inside
                    // getAutoComplete(); shorter text clears the suggestion.
                    if (s.toString().length >= 3) {
                        autoFill.text = getAutoComplete(s.toString())
                    } else {
                        autoFill.text = null
                    }
                }

            })

            autoFill.setOnClickListener {
                // An empty suggestion tap just refocuses the field and opens the keyboard; a
                // non-empty one replaces the typed text with the full suggestion.
                if (autoFill.text != "") {
                    editText.setText(autoFill.text)
                } else {
                    editText.requestFocus()
                    KeyboardUtils.showKeyboard(binding.root.context, binding.editText)
                }

                // Places the caret at the end of the text in both branches.
                editText.setSelection(editText.text.length)
            }

            editText.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // Hiding the keyboard on focus loss is skipped under the accessibility
                    // condition, the same check used for auto-focus.
                    if (AccessibilityHelper.isAccessibilityServiceDisabled(editText.context)) {
                        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                    }
                }
            }

            /* ------------------  InputMode -----  password mask    ---------------- */

            binding.passwordToggle.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    // An unchecked toggle means masked text, and a checked toggle means plain
                    // text.
                    binding.editText.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                } else {
                    binding.editText.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                }
                // Puts the caret back at the end after the transformation is swapped.
                binding.editText.setSelection(editText.length())
            }

            /* ------------------  InputMode -----  changeInputButton      ---------------- */
            inputModeChangeButton = binding.changeInputModeButton
            themingManager.themeButtonIcon(inputModeChangeButton.drawable)

            binding.paperClip.setOnClickListener { showFileSelection() }

            // The first map flips the mode and its icon; the second map publishes the new mode and
            // then hides the keyboard for voice or shows it for text.
            val toggleInputModes = inputModeChangeButton.a()
                .map {
                    // Any mode other than VOICE, including GONE and SEARCH_INPUT, switches to
                    // voice; VOICE switches back to DEFAULT.
                    if (inputMode != TextInputStatus.VOICE) {
                        currentView?.let {
                            showVoiceModeIsActive()
                        }
                    } else {
                        showVoiceModeIsNotActive()
                    }
                    return@map binding.root
                }.map {
                    inputModeChanged.onNext(inputMode)

                    if (inputMode == TextInputStatus.VOICE)
                        KeyboardUtils.hideKeyboard(binding.editText)
                    else {
                        if (AccessibilityHelper.isAccessibilityServiceDisabled(editText.context))
                            KeyboardUtils.showKeyboard(binding.root.context, binding.editText)
                    }
                }

            // Subscribing here is what makes the mode button work, since the click chain does
            // nothing until it is subscribed.
            toggleInputModes.j(onError = {
                NowChatLog.e("$TAG: Error when mic button clicked ${it.message}")
            }, onNext = {
                NowChatLog.d("$TAG: Mic button clicked")
            })

            /* --------------------    End: InputMode ------------------------------------ */

            binding.editText.textDirection = View.TEXT_DIRECTION_FIRST_STRONG

            // Text input stream debounced by inputDelayMillis, merged with submissions from the send action
            observable = binding.editText.c()
                .debounce(inputDelayMillis, TimeUnit.MILLISECONDS)
                .map {
                    // Typed text is always emitted with submitted = false.
                    TextInputControlResult(it.toString(), false)
                }
                .mergeWith(binding.editText.b()
                    .filter { it.actionId == EditorInfo.IME_ACTION_SEND }
                    .map {
                        // Only the IME send action creates a submitted result, using the text
                        // present at the moment of the action.
                        val result = TextInputControlResult(text = binding.editText.text.toString(), submitted = true)
                        // Clearing the field fires a text change, so 200 ms later the stream also
                        // emits an empty, unsubmitted result.
                        binding.editText.setText(null)
                        result
                    })
        }
        return observable!!
    }

    /**
     * Keeps the user's own casing and appends the rest of the first matching title. For example,
     * "cof" with topic "Best Coffee" has its match at index 5, so substring(8, 11) gives "fee" and
     * the result is "coffee". Returns "" when there is no match or the input is under 3
     * characters.
     */
    fun getAutoComplete(userInput: String): String {
        var returnString: String = ""
        if (userInput.length >= 3) {
            getBestMatch(userInput, topics).apply {
                // Titles shorter than 3 characters produce no suggestion.
                if (length >= 3) {
                    val matchStart = this.lowercase(Locale.getDefault()).indexOf(userInput.lowercase(Locale.getDefault()))
                    val subStringMatch = this.substring(matchStart + userInput.length, length)
                    returnString = userInput + subStringMatch
                }
            }
        }
        return returnString
    }

    private fun getBestMatch(s: String, list: List<Topic>): String {
        val matches = ArrayList<Topic>()
        list.forEach {
            // Matches are case-insensitive substrings in the default locale; topics with a null
            // title are skipped.
            if (it.title?.lowercase(Locale.getDefault())?.contains(s.lowercase(Locale.getDefault())) == true) matches.add(
                it
            )
        }
        return if (matches.isNotEmpty()) {
            // The first match in list order wins, with no ranking.
            matches[0].title.toString()
        } else {
            ""
        }
    }

    fun clear() {
        // Setting the text to null also triggers the typed-text stream, which emits an empty
        // result after the debounce.
        viewBinding?.editText?.text=null
    }

    fun setHint(hint: String) {
        viewBinding?.editText?.hint = hint
    }

    fun showPaperClip(visible: Boolean = true) {
        viewBinding?.paperClip?.apply {
            this.visibility = if (visible) {
                // Showing the paper clip also hides the mode button, and hiding the paper clip
                // does not bring the mode button back.
                inputModeChangeButton.visibility = View.GONE
               View.VISIBLE
            } else View.GONE
        }
    }

    /**
     * Does nothing when viewBinding is null, so inputMode stays unchanged in that case.
     */
    fun showVoiceModeIsActive() {
        viewBinding?.let {
            it.changeInputModeButton.setImageDrawable(ContextCompat.getDrawable(it.root.context,
                R.drawable.ic_keyboard_dark_gray))
            it.changeInputModeButton.tag = it.root.resources.getString(R.string.keyboard_button)
            it.changeInputModeButton.contentDescription = it.root.resources.getString(R.string.keyboard_button)
            // INVISIBLE rather than GONE keeps the field's space in the layout while voice mode is
            // shown.
            editText.visibility = View.INVISIBLE
            inputMode = TextInputStatus.VOICE
            // Re-applies the theme tint because a new drawable was just set on the button.
            themingManager.themeButtonIcon(inputModeChangeButton.drawable)
        }
    }

    fun showVoiceModeIsNotActive() {
        viewBinding?.let {
            it.changeInputModeButton.setImageDrawable(ContextCompat.getDrawable(it.root.context,
                    R.drawable.search_ic_mic_black_24dp))
            it.changeInputModeButton.tag = it.root.resources.getString(R.string.microphone_button)
            it.changeInputModeButton.contentDescription = it.root.resources.getString(R.string.microphone_button)
            editText.visibility = View.VISIBLE
            // Leaving voice always goes to DEFAULT, never to SEARCH_INPUT.
            inputMode = TextInputStatus.DEFAULT
            themingManager.themeButtonIcon(inputModeChangeButton.drawable)
        }
    }

    fun updateTextInputVisibility(textInputStatus: TextInputStatus) {
        // Changes only the mode and the root visibility; the mode button icon and the editText
        // visibility are left as they are.
        inputMode = textInputStatus
        currentView?.apply {
            this.visibility = when(textInputStatus) {
                TextInputStatus.GONE -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    fun updateTextMaskVisibility(maskType: TextInputTransformer.MaskType) {

        // Resetting the toggle fires its listener when it was checked; the transformation set just
        // below then overrides it.
        viewBinding?.passwordToggle?.setChecked(false)

        // SECURE masks the text and shows the toggle so the user can reveal it; any other mask
        // type shows plain text and hides the toggle.
        if (maskType == TextInputTransformer.MaskType.SECURE) {
            viewBinding?.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
            viewBinding?.passwordToggle?.visibility = View.VISIBLE
            viewBinding?.passwordToggle?.background?.let {
                themingManager.themeButtonIcon(it)
            }
        } else {
            viewBinding?.editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            viewBinding?.passwordToggle?.visibility = View.GONE
        }
    }

    fun getText(): String {
        return viewBinding?.editText?.text.toString()
    }
}
