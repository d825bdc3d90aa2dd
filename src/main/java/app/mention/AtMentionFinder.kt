/*
 * Finds the index of the closest '@' before the cursor, or -1 when there is none.
 */
package app.mention

import javax.inject.Inject

class AtMentionFinder @Inject constructor() {

    fun findAtSignIndex(text: CharSequence, cursorPosition: Int): Int {
        if (text.isEmpty() || text.length < cursorPosition) {
            return -1
        }
        var atSignIndex = cursorPosition - 1
        val text = text.subSequence(0, cursorPosition).toString()
        while (atSignIndex > 0 && text[atSignIndex] != '@') {
            atSignIndex--
        }
        // The loop never tests index 0, so it counts only if it holds '@'.
        return if (atSignIndex >= 1 || text.isEmpty() || text[atSignIndex] == '@') atSignIndex else -1
    }
}
