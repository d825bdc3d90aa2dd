/*
 * Binds a box-style filter row to the range-filter behaviour of FilterCell: each abstract view
 * property resolves to a view in the generated binding, and FilterValidator decides validity for
 * the wrapped filter.
 */
package app.filters.ui

import android.content.Context
import android.text.Editable
import android.view.View
import app.databinding.BoxFilterBinding
import theme.ThemeColors
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter

class BoxFilterCell(
    context: Context,
    cellFilter: BoxFilter,
    position: Int,
    themeColors: ThemeColors,
    private val binding: BoxFilterBinding
) : FilterCell(context, cellFilter, position, themeColors) {

    override val searchBoxMin: View
        get() = binding.searchBoxMin

    override val fromDateView: TextView
        get() = binding.fromDateTextView

    override val horizontalSeparator: View
        get() = binding.horizontalSeparator

    override val titleView: TextView
        get() = binding.title

    override val searchBoxMax: View
        get() = binding.searchBoxMax

    override val toDateView: TextView
        get() = binding.toDateTextView

    /**
     * After the base handling, each text edit runs refresh, so borders, text colours and any
     * accessibility announcement follow the filter's validity as the user types.
     */
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        refresh()
    }

    override fun isValid(): Boolean = FilterValidator.isValid(cellFilter)
}
