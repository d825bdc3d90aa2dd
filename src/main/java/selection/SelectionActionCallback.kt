package selection

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

/**
 * The text selection menu of an input: when copy and paste are not allowed (MAM policy), the cut,
 * copy, paste and share entries are taken out of the menu.
 */
class SelectionActionCallback(
    private val view: TextView,
    private val context: Context,
    private val isCopyPasteAllowed: Boolean,
) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
        if (!isCopyPasteAllowed) removeClipboardItems(menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
        if (!isCopyPasteAllowed) removeClipboardItems(menu)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) = Unit

    private fun removeClipboardItems(menu: Menu) {
        CLIPBOARD_ITEMS.forEach { menu.removeItem(it) }
    }

    companion object {
        private val CLIPBOARD_ITEMS = intArrayOf(
            android.R.id.cut,
            android.R.id.copy,
            android.R.id.paste,
            android.R.id.pasteAsPlainText,
            android.R.id.shareText,
        )
    }
}
