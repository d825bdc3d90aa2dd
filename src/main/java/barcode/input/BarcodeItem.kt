package barcode.input

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import logging.Logger

/** Data class for storing Barcode Input item's configuration and input value */
data class BarcodeItem(
    val name: String = "",
    val isMandatory: Boolean = false,
    val isReadOnly: Boolean = false,
    val label: String = "",
    val inputString: String = "",
    val description: String = "",
    val descriptionRenderType: String = "",
    val placeholder: String = "",
    val isDividerShow: Boolean = true,
    val isScanButtonShow: Boolean = false,
    val isRemoveButtonShow: Boolean = false,
    val onTextChanged: (String, String) -> Unit = { _, _ -> },
    val onRemoveButtonClicked: (String, Boolean) -> Unit = { _, _ -> },
    val onRescanButtonClicked: (String) -> Unit = {},
    val onScanTextFieldFocusChanged: (Boolean, String, String) -> Unit = { _, _, _ -> },
    val onDoneButtonTapped: (String, String) -> Unit = { _, _ -> },
    val onBluetoothExternalScannerTabButtonTapped: (String, String) -> Unit = { _, _ -> }
) {
    /** Notifies the caller that the remove button was tapped */
    fun notifyRemoveButtonClicked(name: String) {
        // Read-only items still forward the tap, together with the flag, so the handler decides.
        // Rescan, by contrast, is dropped here.
        onRemoveButtonClicked(name, isReadOnly)
    }

    /** Forwards a rescanning action to the call back handler, unless the item is read-only */
    fun notifyRescanButtonClicked(name: String) {
        if (isReadOnly) return
        onRescanButtonClicked(name)
    }

    /** Forwards any text change actions to the call back handler */
    fun notifyTextChanged(name: String, textChanged: String) {
        onTextChanged(name, textChanged)
    }

    /** Whenever the text field gains or loses input focus, this callback will be executed */
    val focusChangeListener =
        View.OnFocusChangeListener { v, hasFocus ->
            handleFocusChange(v, hasFocus)
        }

    /** Function invoked when edit text editor focus is changed */
    private fun handleFocusChange(v: View, hasFocus: Boolean) {
        onScanTextFieldFocusChanged.invoke(hasFocus, name, label)
    }

    /**
     * Action listener monitoring when user presses Done button on an edit text.
     * */
    val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        handleEditorAction(v, actionId, event)
    }

    /** Determines whether the Done button has been tapped by the user, and invokes any necessary callbacks */
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE triggers the callback. Other editor actions fall through untouched.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // removes focus from the edit text field
            v.clearFocus()
            // The arguments are the text, then the name. This is the reverse of the Tab callback's
            // order.
            onDoneButtonTapped.invoke(v.text.toString(), name)
        }
        // Returning false leaves the event unconsumed, so the default IME handling for Done still
        // runs.
        return false
    }

    /**
     * Key listener for an external Bluetooth barcode scanner. A Tab key press is consumed
     * and the current edit text string is passed to the Bluetooth scanner callback.
     * */
    val keyListener = View.OnKeyListener { v, keyCode, event ->
        handleKey(v, keyCode, event)
    }

    /**
     * Logs key events from the barcode input field, detects a Tab key press,
     * and notifies the barcode callback with the current input value.
     */
    private fun handleKey(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        Logger.errorLogger.log("onKeyListener: $keyCode action: ${event.action}")
        // Only ACTION_DOWN is matched, so one Tab press fires the callback once. The matching
        // ACTION_UP returns false.
        if (keyCode == KeyEvent.KEYCODE_TAB && event.action == KeyEvent.ACTION_DOWN) {
            if (v is TextView) {
                onBluetoothExternalScannerTabButtonTapped.invoke(name, v.text.toString())
            }
            // The Tab key is consumed even when the view isn't a TextView. This stops a scanner's
            // trailing Tab from moving focus to the next field.
            return true
        }
        return false
    }
}
