/*
 * Holds the immutable UI state of the multi-scan screen: layout flags with their defaults, plus
 * barcodeList, where each entry is a list of input values and the last entry is the one being
 * filled. The helper methods derive display values from these fields, such as whether the sheet is
 * collapsed, whether the entry limit is hit and the text of the previous entry.
 */
package app.barcode.multiscan

import app.indoormap.parameters.InputValue
import com.google.android.material.bottomsheet.BottomSheetBehavior

data class MultiScanViewState(
    // UI
    val toolbarTitle: String = "",
    val maxEntries: Int = Int.MAX_VALUE,
    val isInScanState: Boolean = true,
    val isFirstLoad: Boolean = false,
    val inputNameFocused: String? = null,
    val bottomSheetState: Int = BottomSheetBehavior.STATE_EXPANDED,
    val isFromGroupScan: Boolean = false,
    val isAllInputsAreReadOnly: Boolean? = null,

    val refreshListFlag: Pair<Boolean, Boolean> = Pair(false, false),

    // Data
    val barcodeList: List<List<InputValue>> = emptyList()
) {
    /**
     * Any state other than expanded counts as collapsed, including hidden and dragging.
     */
    fun isSheetCollapsed() = bottomSheetState != BottomSheetBehavior.STATE_EXPANDED
    /**
     * The last entry is not counted, so with maxEntries 3 this is true only when barcodeList holds
     * exactly 4 entries.
     */
    fun isMaxEntriesReached() = ((maxEntries - (barcodeList.size - 1)) == 0)
    /**
     * Scanning is never active for a group scan, whatever isInScanState holds.
     */
    fun isScanActive() = if (isFromGroupScan == true) false else isInScanState
    // Index of the first blank text value in the last entry, -1 if none, 0 if there are no entries
    fun findFirstBlankIndex() = barcodeList.takeIf { it.isNotEmpty() }?.last()?.indexOfFirst { (it.value as? String)?.isBlank() == true } ?: 0
    fun hasPreviousInputValue() = getPreviousInputValue().isNotBlank()
    fun getPreviousInputValue(): String {
        // Reads the first value of the second-to-last entry; with fewer than two entries, it
        // returns an empty string.
        return if(barcodeList.size > 1) barcodeList[barcodeList.size - 2][0].value.toString() else ""
    }
    /**
     * On an empty list, this gives the text "-1".
     */
    fun getLastIndexText() = (barcodeList.size - 1).toString()
}
