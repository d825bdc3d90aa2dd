package app.indoormap.parameters

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose callbacks do nothing, for the form's inputs to override the ones they need.
 */
abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
