/*
 * For an empty report, hides the chart, its header and the header and footer labels, and shows a
 * resource error message in their place.
 */
package app.chart

import android.view.View
import app.databinding.ChartLayoutBinding
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

internal class ChartEmptyStateBinder(private var binding: ChartLayoutBinding) {
    /**
     * Read once, when the binder is built.
     */
    private val errorTextSize = binding.root.context.resources
        .getInteger(LayoutIds.chartErrorTextSize)

    fun bindReport(report: ChartReportModel, isRefresh: Boolean) {
        // The no-data text is cleared for every report; a non-empty report leaves all visibility
        // as it was.
        binding.chart.setNoDataText("")
        if (report.isEmpty) {
            binding.chart.visibility = View.GONE
            binding.chartHeader.root.visibility = View.GONE
            binding.headerLabel.container.visibility = View.GONE
            binding.footerLabel.container.visibility = View.GONE
            // show error
            binding.chartErrorMessageView.apply {
                text = binding.root.context.resources.getString(ResourceIds.resId2132018369)
                textSize = errorTextSize.toFloat()
                visibility = View.VISIBLE
            }
        }
    }
}
