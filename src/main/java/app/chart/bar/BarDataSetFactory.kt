/*
 * Chooses the builder for a bar report's data sets. Stacked regular bars go to
 * RegularBarDataBuilder, and other stacked bars go to BarHighlightRenderer with the sparkline
 * flag. Both get the same colors and category state.
 */
package app.chart.bar

import com.github.mikephil.charting.data.BarEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

/**
 * Builds the bar data sets for a bar report
 */
class BarDataSetFactory(
    private var barModel: BarReportModel,
    private val defaultBarColor: Int,
    private val highLightColor: Int,
    private val categoriesState: List<ChartCategory>
) {
    fun createDataSets(isSparkLine: Boolean, chartAccessibilityEnabled: Boolean): List<com.github.mikephil.charting.interfaces.datasets.IDataSet<BarEntry>> {
        when (barModel.barType) {
            BarType.Stacked -> return if (barModel.isRegularBar) {
                RegularBarDataBuilder(barModel, defaultBarColor, highLightColor, categoriesState)
                    .createDataSets(chartAccessibilityEnabled)
            } else {
                BarHighlightRenderer(
                    barModel, defaultBarColor, highLightColor, categoriesState, isSparkLine
                ).createDataSets(chartAccessibilityEnabled)
            }

            else -> {}
        }
        // Reached for every bar type other than Stacked, so those reports get no data sets.
        return ArrayList()
    }
}
