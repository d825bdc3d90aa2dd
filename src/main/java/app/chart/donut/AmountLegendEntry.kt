/*
 * Legend entry that carries an extra amountLabel; it passes null as the form line dash effect.
 */
package app.chart.donut

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry

class AmountLegendEntry(
    label: String,
    labelForm: Legend.LegendForm,
    formSize: Float,
    formLineWidth: Float,
    formColor: Int,
    val amountLabel: String
) : LegendEntry(label, labelForm, formSize, formLineWidth, null, formColor)
