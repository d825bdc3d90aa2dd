package com.zennetec.nowchat.ui.menu

import android.content.ClipData

/**
 * Makes the clip data put on the clipboard.
 */
class ClipDataBuilderProxy {
    fun newPlainText(label: CharSequence, text: CharSequence): ClipData = ClipData.newPlainText(label, text)
}
