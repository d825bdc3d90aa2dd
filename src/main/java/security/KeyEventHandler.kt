/*
 * Maps a key press onto PIN entry: delete removes input, keys 0 to 9 add that digit, and anything
 * else returns false as unhandled.
 */
package security

import android.view.KeyEvent
import com.zennetec.mobilesky.ui.pin.fragment.PinEntryViewModel
import javax.inject.Inject

class KeyEventHandler @Inject constructor() {
    fun handleKeyEvent(keyEvent: KeyEvent, viewModel: PinEntryViewModel): Boolean {
        val keyCode = keyEvent.keyCode
        var isHandled = true
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            viewModel.onDelete()
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digit key codes are consecutive, so KEYCODE_7 minus KEYCODE_0 is 7 and '0' + 7 is
            // '7'.
            viewModel.onDigit(('0' + (keyCode - KeyEvent.KEYCODE_0)))
        }
        else {
            isHandled = false
        }
        return isHandled
    }
}
