/*
 * Builds skip and confirm buttons under a list picker and reports presses through one
 * SingleLiveEvent. configure must be called first: it inflates and attaches the layout, wires the
 * click listeners, and starts observing the repo's selected options with the given lifecycle
 * owner. Each selection change enables or dims the confirm button and rewrites its label with the
 * count. In single-click mode, a wasClicked flag shared by both buttons drops every press after
 * the first until resetClicked clears it.
 */
package com.zennetec.nowchat.ui.controls

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.AnchoredButtonsLayoutBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo

class PickerAnchoredButtonsControl(
    val themingManager: ThemingManager,
    val listPickerRepo: ListPickerRepo
) {

    /**
     * Set by configure; resetClicked is the only public call that does not read it before then.
     */
    private lateinit var binding: AnchoredButtonsLayoutBinding
    private val buttonPressedEvent = SingleLiveEvent<PickerAnchoredButtonType>()
    private lateinit var viewLifecycleOwner: LifecycleOwner
    // Setup for controls that should only handle one click
    private var handleSingleClick = false
    /**
     * Both buttons share this flag, so in single-click mode a skip press also blocks confirm, and
     * a confirm press also blocks skip.
     */
    private var wasClicked = false

    /**
     * Inflates a button as a child view in the provided ControlType Container.
     *
     * @param parentView The parent view.
     * @param buttonText The text to display on the button.
     * @param handleSingleClick If true, the button will only handle one click and ignore subsequent clicks.
     */

    fun configure(
        parentView: ViewGroup,
        buttonText: String,
        handleSingleClick: Boolean = false,
        viewLifecycleOwner: LifecycleOwner
    ): SingleLiveEvent<PickerAnchoredButtonType> {
        this.handleSingleClick = handleSingleClick
        // Cleared so that a reconfigured control accepts clicks again.
        wasClicked = false
        // The parent supplies layout params but the view is not attached yet; the addView below
        // attaches it.
        binding = AnchoredButtonsLayoutBinding.inflate(
            LayoutInflater.from(parentView.context),
            parentView,
            false
        )
        // Must be set before setUpLiveDataObservers, which observes with this owner.
        this.viewLifecycleOwner = viewLifecycleOwner

        parentView.addView(binding.root)

        setupButton(buttonText)
        // Runs after setupButton has disabled confirm, so when the LiveData delivers an existing
        // selection, that selection overrides the default.
        setUpLiveDataObservers()

        return buttonPressedEvent
    }

    private fun enableConfirmButton(enable: Boolean) {
        if (!enable) {
            // Color.parseColor throws IllegalArgumentException when the theme string is not a
            // recognised color.
            val primaryColor = Color.parseColor(themingManager.themeColorSupplier.primary)
            // Alpha 64 of 255 is about 25% opacity, so #FF0000 becomes #40FF0000, a faded form of
            // the primary color.
            val color = Color.argb(64, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor))
            binding.confirmButton.setBackgroundColor(color)
            binding.confirmButton.isEnabled = false
        } else {
            val primaryColor = Color.parseColor(themingManager.themeColorSupplier.primary)
            binding.confirmButton.setBackgroundColor(primaryColor)
            binding.confirmButton.isEnabled = true
        }
    }

    /**
     * Sets up live data observers for the picker anchored buttons control
     */
    private fun setUpLiveDataObservers() {
        // Updates arrive only while the owner is at least started, and the observer is removed
        // when the owner is destroyed.
        listPickerRepo.selectedOptionsLiveData.observe(viewLifecycleOwner) { list ->
            if (!list.isEmpty()) {
                this@PickerAnchoredButtonsControl.enableConfirmButton(true)
                updateButtonText(list.size)
            } else {
                this@PickerAnchoredButtonsControl.enableConfirmButton(false)
                // Passing 0 selects the singular "send" label.
                updateButtonText(0)
            }
        }
    }

    private fun setupButton(text: String) {
        binding.confirmButton.apply {
            this.text = text
            themingManager.themeButtonTextView(this)
            // When backgroundPrimary is null, let is skipped and strokeColor is set to null.
            this.strokeColor = themingManager.backgroundPrimary?.let {
                ColorStateList.valueOf(it)
            }
            setOnClickListener {
                if (handleSingleClick && wasClicked) {
                    NowChatLog.d("Click already handled - ignoring")
                    return@setOnClickListener
                }
                wasClicked = true
                buttonPressedEvent.value = PickerAnchoredButtonType.CONFIRM
            }
        }

        // by default the confirm button should be disabled
        enableConfirmButton(false)

        binding.skipButton.apply {
            // The skip label comes from resources; buttonText only sets the confirm label.
            this.text = resources.getString(R.string.skip_this_question)
            themingManager.themeButtonUnselected(this)
            isSelected = false
            isEnabled = true
            setOnClickListener {
                if (handleSingleClick && wasClicked) {
                    NowChatLog.d("Click already handled - ignoring")
                    return@setOnClickListener
                }
                wasClicked = true
                buttonPressedEvent.value = PickerAnchoredButtonType.SKIP
            }
        }
    }

    private fun updateButtonText(count: Int) {
        val context = binding.root.context
        // Counts 0 and 1 both use send_choice, and 2 or more format the count, so 3 selections
        // pass 3 to send_choices.
        val text = if (count < 2) {
            context.resources.getString(R.string.send_choice)
        } else {
            context.resources.getString(R.string.send_choices, count)
        }
        binding.confirmButton.text = text
    }

    /**
     * In single-click mode, call this after handling a press so the next press is accepted.
     */
    fun resetClicked() {
        wasClicked = false
    }

    /**
     * The root is hidden only for an empty list. Otherwise each button is shown only when its type
     * is listed, so listOf(CONFIRM) shows confirm and hides skip.
     */
    fun updateVisibility(visibilityList: List<PickerAnchoredButtonType>) {
        if (visibilityList.isEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
        }
        if (visibilityList.contains(PickerAnchoredButtonType.SKIP)) {
            binding.skipButton.visibility = View.VISIBLE
        } else {
            binding.skipButton.visibility = View.GONE
        }
        if (visibilityList.contains(PickerAnchoredButtonType.CONFIRM)) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
    }
}
