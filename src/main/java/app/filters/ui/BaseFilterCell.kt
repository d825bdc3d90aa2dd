package app.filters.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import theme.ThemeColors

/**
 * Watches a filter row's text field and stores what is typed as the cell's value in slot
 * [position] (0: the value or a range's minimum, 1: a range's maximum).
 */
open class BaseFilterCell(
    protected val context: Context,
    protected val cellFilter: CellFilter,
    protected val position: Int,
    protected val themeColors: ThemeColors
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * A maximum is saved with the minimum the cell holds, so that it lands in slot 1.
     */
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        val first = if (position == 0) text else cellFilter.getSelectedItemPosition(0)
        FilterCellAdapter.applySelection(cellFilter, first, text, position, context)
    }
}
