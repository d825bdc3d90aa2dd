package input

/**
 * A text input that picked mentions are inserted into, and whose size follows the mention search:
 * a fixed height while a search is shown, the full size with its bottom margin once it ends.
 */
interface MentionInsertable<T> {
    fun insertMention(t: T)

    fun setEditTextSelection(cursorPos: Int)

    fun getEditTextSelectionEnd(): Int

    /** Ends the mention input: the full size with its bottom margin. */
    fun endMentionInput()

    /** Gives room to the mention search: the fixed height. */
    fun refreshText()
}
