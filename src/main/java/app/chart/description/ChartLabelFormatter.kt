/*
 * Formats a chart's title, subtitle and value text from NowChartData, each call given an Android
 * Context.
 */
package app.chart.description

import android.content.Context
import app.chart2.NowChartData

interface ChartLabelFormatter {
  fun formatTitle(context: Context, nowChartData: NowChartData): String
  fun formatSubtitle(context: Context, nowChartData: NowChartData): String
  fun formatValue(context: Context, nowChartData: NowChartData): String
}
