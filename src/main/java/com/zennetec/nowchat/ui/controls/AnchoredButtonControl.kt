package com.zennetec.nowchat.ui.controls

import app.ui.common.AccessibilityUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.databinding.AnchoredButtonLayoutBinding
import com.zennetec.nowchat.network.ThemingManager

/**
 * Wraps one themed button added to a caller's container. Each click is emitted on the returned
 * SingleLiveEvent.
 */
class AnchoredButtonControl(
    val themingManager: ThemingManager
) {

    /**
     * Set only by configure; every other method reads it and throws if configure has not run yet.
     */
    private lateinit var binding: AnchoredButtonLayoutBinding
    private val buttonPressedEvent = SingleLiveEvent<Any>()

    // Setup for controls that should only handle one click
    private var handleSingleClick = false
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
        handleSingleClick: Boolean = false
    ): SingleLiveEvent<Any> {
        this.handleSingleClick = handleSingleClick
        // Cleared here so that calling configure again re-arms the single-click guard.
        wasClicked = false
        // Inflated without attaching so the root is added exactly once, by the addView call below.
        binding = AnchoredButtonLayoutBinding.inflate(
            LayoutInflater.from(parentView.context),
            parentView,
            false
        )

        parentView.addView(binding.root)

        setupButton(buttonText)

        return buttonPressedEvent
    }

    private fun setupButton(text: String) {
        binding.anchoredButton.apply {
            this.text = text
            themingManager.themeButtonTextView(this)
            setOnClickListener { view ->
                if (handleSingleClick && wasClicked) {
                    NowChatLog.d("Click already handled - ignoring")
                    return@setOnClickListener
                }
                wasClicked = true
                // The payload is the clicked view itself.
                buttonPressedEvent.value = view
            }
        }
    }

    fun isVisible() = binding.root.visibility == View.VISIBLE

    fun performClick() {
        // This goes through the same click listener, so the single-click guard applies to it too.
        binding.anchoredButton.performClick()
    }

    fun requestAccessibilityFocus() {
        AccessibilityUtils.requestAccessibilityFocus(binding.root)
    }

    /**
     * Lets the next click through again when single-click handling is on.
     */
    fun resetClicked() {
        wasClicked = false
    }

    fun updateVisibility(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
