/*
 * Normalizes trust keys into uppercase Base32 groups of six separated by spaces, with at most four
 * groups. formatTrustKey does the stripping and grouping. TrustKeyWatcher calls it on every edit,
 * rewrites the field when the result differs and recomputes the cursor, detaching itself meanwhile
 * so its own setText doesn't re-enter it.
 */
package com.zennetec.adaptive_auth.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import logging.Logger

object TrustKeyFormatter {

    /**
     * Matches any character outside A–Z and 2–7, ignoring case, so lowercase letters survive to be
     * uppercased while digits 0, 1, 8, 9, spaces and punctuation are dropped.
     */
    private val nonBase32Pattern = "[^ABCDEFGHIJKLMNOPQRSTUVWXYZ234567]".toRegex(RegexOption.IGNORE_CASE)

    /**
     * For example, "abcdef1ghij" loses the 1, becomes "ABCDEFGHIJ", and with separators "ABCDEF
     * GHIJ".
     */
    fun String.formatTrustKey(includeSpaceSeparators: Boolean = true): String {
        val cleaned = replace(nonBase32Pattern, "").uppercase()
        return if (includeSpaceSeparators) {
            cleaned.chunked(6).joinToString(" ")
        } else {
            cleaned
        }
    }

    class TrustKeyWatcher : TextWatcher {

        private var editText: EditText? = null

        fun attachTo(editText: EditText) {
            // Detaching from the previous field first keeps one watcher from formatting two
            // fields.
            this.editText?.removeTextChangedListener(this)
            this.editText = editText
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }
        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            Logger.log("onTextChanged start $start before $before count $count")
            if (sequence == null) {
                return
            }

            editText?.removeTextChangedListener(this)

            var cursorPosition = start + count
            Logger.log("newString length ${sequence.length}")

            // A one-character deletion that leaves length 6, 13 or 20 also drops the last
            // character: deleting the space of "ABCDEF " leaves "ABCDEF", which becomes "ABCDE".
            val isBackSpace = before == 1 && count == 0
            val isLastSpace = (sequence.length + 1) % 7 == 0
            val stringWithoutSpace = if (isBackSpace && isLastSpace) {
                sequence.subSequence(0, sequence.length - 1).toString()
            } else {
                sequence
            }

            var newString = stringWithoutSpace.toString().formatTrustKey()
            var numberOfValidChars = stringWithoutSpace.toString().formatTrustKey(false).length
            // Typing F into "ABCDE" gives 6 valid characters, so "ABCDEF " results and the cursor
            // goes 5+1+2 = 8, later clamped to 7. Otherwise, typing G after "ABCDEF" yields cursor
            // 7, bumped to 8 past the separator.
            if (stringWithoutSpace == sequence && numberOfValidChars > 0 && numberOfValidChars % 6 == 0 && numberOfValidChars < 24) {
                newString += " "
                cursorPosition += 2
                Logger.log("Appending a space; cursorPosition now $cursorPosition")
            } else if (count > before && cursorPosition % 7 == 0) {
                cursorPosition++
            }

            // 27 is four groups of six plus three separators.
            if (newString.length > 27) {
                Logger.log("string size ${newString.length} greater than 27")
                newString = newString.substring(0 , 27)
            }
            if (editText?.text.toString() != newString) {
                Logger.log("Updating text, length ${newString.length}")
                editText?.setText(newString)
            }

            Logger.log("position $cursorPosition")

            // The adjustments above can push the position past the end of the new text, especially
            // after truncation.
            cursorPosition = if (cursorPosition > newString.length) {
                newString.length
            } else if (cursorPosition < 0) {
                0
            } else {
                cursorPosition
            }
            Logger.log("Moving cursor to position $cursorPosition")
            if (editText?.selectionEnd != cursorPosition) {
                editText?.setSelection(cursorPosition)
            }

            editText?.addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }
}
