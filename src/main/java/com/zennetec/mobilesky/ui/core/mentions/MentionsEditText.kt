/*
 * Turns "@name" tokens typed into this field into mention spans and reports typing to a listener
 * that runs mention searches. An inner text watcher snapshots the text before each edit. After the
 * edit it reports the change, finds the "@" token before the cursor with the injected finder, and
 * either asks the listener to search with the text after the "@", or, when a deletion cuts into a
 * finished multi-word mention, removes that mention's span and shortens it. insertMention swaps
 * the token for "@name " with a span and counts each name in a shared map that the watcher reads
 * and decrements. Injection runs in init, so the view must be built from a context that leads to
 * an activity of this app.
 */
package com.zennetec.mobilesky.ui.core.mentions

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.mobilesky.utils.ContextUtils
import app.ui.DimensionUtils
import app.ui.DimensionUtils2
import javax.inject.Inject
import input.MentionInsertable
import resources.DimenResourceIds
import theme.ThemeColors
import app.mention.AtMentionFinder

class MentionsEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs), MentionInsertable<Mention> {

    /**
     * Filled by the injection in initView; as lateinit fields they throw if read before that call.
     */
    @Inject
    lateinit var mentionTokenizer: AtMentionFinder
    @Inject
    lateinit var themeColors: ThemeColors

    /**
     * Removed and re-added around programmatic text replacements so those edits are not seen as
     * typing.
     */
    private val textWatcher = MentionTextWatcher(this)
    private var mentionsTextChangedListener: MentionsTextChangedListener? = null
    /**
     * Counts how many times each mention name was inserted: insertMention increments it,
     * replaceMention decrements or drops the entry, and the watcher re-anchors spans only while it
     * has entries.
     */
    private val mentionsMap = HashMap<String, Int>()
    /** While false (a mention was just picked), typing asks the listener for no mention search. */
    private var mentionsEnabled = true

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // The non-null assertion throws when no activity is found, and the cast throws when the
        // application is not SkyNowApp.
        val app = ContextUtils.findActivity(context)!!.application as SkyNowApp
        // Must run before setTextColor, which reads the injected themeColors.
        app.appComponent.inject(this)
        setTextColor(themeColors.primaryTextColor)
        addTextChangedListener(textWatcher)
    }

    /**
     * Checks a character to see if it's a delimiter.
     *
     * @param text The character to check.
     * @return If it is a delimiter.
     */
    private fun isDelimiter(text: Char): Boolean {
        val delimiters = listOf(' ', '@', '\n', '\t')
        return delimiters.contains(text)
    }

    /**
     * Finds all [MentionSpan]'s and replaces their locations using the mention name.
     *
     * @param editable The editable to inspect.
     * @param start The position to start inspecting from.
     */
    private fun replaceMentionSpans(editable: Editable, start: Int) {
        val spansList = ArrayList<Mention>()
        // Spans from start to the cursor are detached and each is reattached at the first "@name"
        // found at or after start; for "hi @Ann x" with start 3, "@Ann" is found at 3 and the new
        // span covers 3 to 7, without the trailing space that insertMention's span included.
        val spans = editable.getSpans(start, selectionEnd, MentionSpan::class.java)
        for (span in spans) {
            spansList.add(span.getMention())
            editable.removeSpan(span)
        }

        for (spannableSearch in spansList) {
            // A span whose mention has no name is removed and never reattached.
            val name = spannableSearch.name ?: ""
            if (name.isNotEmpty()) {
                val searchText = "@$name"
                val findPosition = editable.indexOf(searchText, start, false)
                if (findPosition> -1) {
                    val searchLength = searchText.length
                    if (editable[findPosition] == '@') {
                        editable.setSpan(
                            MentionSpan(spannableSearch),
                            findPosition,
                            findPosition + searchLength,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    override fun endMentionInput() {
        // New ConstraintLayout params are applied only when width or height is not already
        // match-parent; the bottom margin is converted from the dimension to dp and back to
        // pixels.
        if (layoutParams.width!=MATCH_PARENT || layoutParams.height!=MATCH_PARENT) {
            val layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT,MATCH_PARENT)
            layoutParams.bottomMargin = DimensionUtils2.dpToPx(DimensionUtils.dimenToDp(DimenResourceIds.mentionsBottomMargin, resources), resources)
            setLayoutParams(layoutParams)
        }
    }

    override fun refreshText(){
        val resources = context.resources
        // Width stays match-parent while the height is overwritten with the fixed height plus the
        // offset, both in pixels.
        val layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        layoutParams.height = resources.getDimensionPixelSize(DimenResourceIds.mentionsFixedHeight) + resources.getDimensionPixelSize(DimenResourceIds.mentionsHeightOffset)
        setLayoutParams(layoutParams)
    }

    override fun getEditTextSelectionEnd(): Int {
        return selectionEnd
    }

    override fun insertMention(t: Mention) {

        val name = t.name ?: ""
        var mentionText = ""
        var startPos = 0

        // Walks back from the character before the cursor; getChars copies from pos, so
        // testText[0] is the character at pos. For "hi @an" with the cursor at 6 it checks 5 and
        // 4, finds "@" at 3 and replaces 3 to 6 with "@Ann ".
        for (pos in selectionStart - 1 downTo 0) {

            val testText = CharArray(selectionStart)
            text?.getChars(pos, selectionStart, testText, 0)
            if (testText[0] == '@') {

                // With the watcher detached the replacement triggers no search; the listener is
                // instead told of the edit as a non-deletion.
                removeTextChangedListener(textWatcher)
                mentionText = "@$name "
                startPos = pos
                text?.replace(pos, selectionStart, mentionText)
                mentionsTextChangedListener?.onTextEdited(text.toString(), selectionEnd, false)
                addTextChangedListener(textWatcher)
                break
            }
        }

        // No "@" before the cursor means nothing was inserted, so no span is set and the count is
        // unchanged.
        if (mentionText.isEmpty()) return
        // The span covers the trailing space as well as "@name".
        text?.setSpan(
            MentionSpan(t),
            startPos,
            startPos + mentionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val cursorPos = startPos + mentionText.length
        setEditTextSelection(cursorPos)
        if (name.isNotEmpty()) {
            mentionsMap[name] = (mentionsMap[name] ?: 0) + 1
        }

    }

    override fun setEditTextSelection(cursorPos: Int) {
        // Posting defers the selection until the current edit and its callbacks have finished.
        post { setSelection(cursorPos) }
    }

    fun setMentionsTextChangedListener(listener: MentionsTextChangedListener) {
        mentionsTextChangedListener = listener
    }

    fun enableMentions() {
        mentionsEnabled = true
    }

    fun disableMentions() {
        mentionsEnabled = false
    }

    private class MentionTextWatcher(private val editText: MentionsEditText) : TextWatcher {

        /**
         * Text before the latest change, used to detect deletion and to read the removed
         * character.
         */
        private var lastText = ""

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            lastText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Deletion is judged only by length, so replacing text with shorter text also counts.
            val isDeleting = lastText.length > s.length
            // After a single-character backspace the cursor sits where the removed character was,
            // so the old text at the cursor is that character: deleting "@" from "a@b" leaves the
            // cursor at 1, and the old text at 1 is "@".
            val isAtSignDeleted = isDeleting && lastText[editText.selectionEnd] == '@'
            editText.mentionsTextChangedListener?.onTextEdited(s.toString(), editText.selectionEnd, isAtSignDeleted)
            val tokenIndex = editText.mentionTokenizer.findAtSignIndex(s, editText.selectionEnd)
            if (tokenIndex > -1 && s.length > 1 && s.length > editText.selectionEnd -1)  {
                var checkText = ""
                val charPos = s[editText.selectionEnd -1]
                var mentionCompleted = false
                // When the character before the cursor is "@", checkText stays empty and the
                // search runs with "".
                if (charPos != '@') {
                    val searchText = s.subSequence(tokenIndex + 1, editText.selectionEnd).toString()
                    if (isDeleting) {
                        // Uses the old character at the cursor when the cursor lies inside both
                        // texts, else the last character of the new text.
                        val lastChar = if (editText.selectionEnd < s.length && lastText.length > editText.selectionEnd) {
                            lastText[editText.selectionEnd]
                        } else {
                            s.last()
                        }
                        val char = lastChar
                        if (!editText.isDelimiter(char) && isDeleting) {
                            // Takes the old text from after the "@" through the removed character;
                            // with the mention "Ann Lee" in "@Ann Lee", deleting the final "e"
                            // gives "Ann Lee", whose last space at 3 passes the checks, so the
                            // mention collapses to "@Ann".
                            val subString = lastText.substring(tokenIndex + 1, editText.selectionEnd + 1)
                            val lastOcc = subString.lastIndexOf(" ")
                            if (lastOcc > 0 && lastOcc < subString.length - 1 && editText.mentionsMap.containsKey(subString)) {
                                checkText = subString.substring(0, lastOcc)
                                replaceMention(s, tokenIndex, checkText, subString)
                                mentionCompleted = true
                            } else {
                                checkText = searchText
                            }
                        }
                    } else {
                        checkText = searchText
                    }

                    if (editText.mentionsMap.isNotEmpty()) {
                        editText.replaceMentionSpans(s, tokenIndex)
                    }
                }

                // A collapsed mention is skipped here because replaceMention already started its
                // own search.
                if (!mentionCompleted && editText.mentionsEnabled) editText.mentionsTextChangedListener?.onMentionSearch(checkText, isDeleting)

            }
        }

        /**
         * Detaches this watcher while it edits, drops the counts and spans of mentions named
         * search, puts replace between the "@" and the cursor, moves the cursor after it and
         * searches with replace.
         */
        private fun replaceMention(editable: Editable, tokenIndex: Int, replace: String, search: String ) {
            // remove watcher
            editText.removeTextChangedListener(this)

            // adjust editable
            val mentionSpans = editable.getSpans(tokenIndex + 1, editText.selectionEnd, MentionSpan::class.java)
            val mentionsEditText = editText
            for (span in mentionSpans) {
                val mentionName = span.getMention().name ?: ""
                val count = mentionsEditText.mentionsMap[mentionName] ?: 0
                // Only a span whose name equals the full search text is removed and reported; a
                // count of 1 or less drops the map entry.
                if (mentionName.isNotEmpty() && mentionName == search) {
                    mentionsEditText.mentionsTextChangedListener?.onMentionRemoved(span.getMention())
                    if (count > 1) {
                        mentionsEditText.mentionsMap[mentionName] = (mentionsEditText.mentionsMap[mentionName] ?: 1) - 1
                    } else {
                        mentionsEditText.mentionsMap.remove(mentionName)
                    }
                    editable.removeSpan(span)
                }
            }
            editText.text?.replace(tokenIndex + 1, editText.selectionEnd, replace)

            // set cursor
            val newCursorPos = tokenIndex + 1 + replace.length
            editText.setEditTextSelection(newCursorPos)

            // restart searching
            mentionsEditText.mentionsTextChangedListener?.onMentionSearch(replace, true)

            // restore watcher
            editText.addTextChangedListener(this)
        }
    }

    /**
     * Receives search text after typing, every edit with the cursor position, and mentions removed
     * by collapsing.
     */
    interface MentionsTextChangedListener {
        fun onMentionSearch(searchText: String?, deleted: Boolean)
        fun onTextEdited(searchText: String?, cursorPosition: Int, deleted: Boolean)
        fun onMentionRemoved(mention: Mention)
    }

    companion object {
        const val MAX_MENTIONS = 8
    }
}
