/*
 * Binds a duration filter row to FilterCell: the from and to duration labels stand in for the date
 * views, the start and end value views act as the two search boxes that get the validity border,
 * and FilterValidator decides validity.
 */
package app.filters.ui

import android.content.Context
import android.view.View
import app.databinding.DurationFilterBinding
import theme.ThemeColors
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter

class DurationFilterCell(
    context: Context,
    cellFilter: DurationFilter,
    position: Int,
    themeColors: ThemeColors,
    private val binding: DurationFilterBinding
) : FilterCell(context, cellFilter, position, themeColors) {

    override val fromDateView: TextView
        get() = binding.fromDurationLabel

    override val horizontalSeparator: View
        get() = binding.horizontalSeparator

    override val titleView: TextView
        get() = binding.title

    override val toDateView: TextView
        get() = binding.toDurationLabel

    override val searchBoxMin: View
        get() = binding.startValue

    override val searchBoxMax: View
        get() = binding.endValue

    override fun isValid(): Boolean =
        FilterValidator.isValid(cellFilter)
}
