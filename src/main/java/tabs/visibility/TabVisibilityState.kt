/*
 * Immutable snapshot of the four visibility flags. The constructor properties are private, so
 * callers read them through the is-functions and change them only through the generated copy, as
 * TabVisibilityManager does.
 */
package tabs.visibility

data class TabVisibilityState(
    private val keyBoardOpen: Boolean,
    private val wrapperFragmentVisible: Boolean,
    private val fentelinFragmentVisible: Boolean,
    private val customMapVisible: Boolean
) {
    fun isCustomMapVisible(): Boolean {
        return customMapVisible
    }

    fun isKeyBoardOpen(): Boolean {
        return keyBoardOpen
    }

    fun isFentelinFragmentVisible(): Boolean {
        return fentelinFragmentVisible
    }

    fun isWrapperFragmentVisible(): Boolean {
        return wrapperFragmentVisible
    }
}
