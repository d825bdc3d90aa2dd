/*
 * Switches the chart layout into an error display. Reports whose type is not a chart-details type
 * are first given a fixed "cannot be displayed" message. Any report whose message is then
 * non-empty gets its chart, divider, header and footer hidden and the message shown in the error
 * view at a configured text size.
 */
package app.chart

import android.view.View
import app.databinding.ChartLayoutBinding
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

class ChartErrorBinder(private var binding: ChartLayoutBinding) {

    private val chartTextSize: Int = binding.root.context.resources.getInteger(LayoutIds.chart_error_text_size)

    fun updateErrorState(report: ChartReportModel, showError: Boolean) {
        // This overwrites any message already set, so every report of such a type takes the error
        // path below.
        if (!report.type.isChartDetailsType()) {
            report.chartErrorMessage = binding.root.context.getString(ResourceIds.content_cannot_be_displayed)
        }

        if (report.chartErrorMessage.isNotEmpty()) {
            // Both chart views get empty no-data text so they draw no placeholder text of their
            // own.
            binding.chartView.setNoDataText("")
            binding.detailChartView.setNoDataText("")
            binding.chartView.visibility = View.GONE
            binding.chartDivider?.visibility = View.GONE
            binding.chartFooter.root.visibility = View.GONE
            binding.chartHeader.root.visibility = View.GONE

            binding.chartErrorMessageView.apply {
                text = report.chartErrorMessage
                setTextSize(chartTextSize.toFloat())
                visibility = View.VISIBLE
            }
        }
    }
}
