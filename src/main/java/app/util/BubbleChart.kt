package app.util

import android.content.Context
import app.resources2.R

/**
 * Whether the chart report draws its compact (bubble) form: a configuration-qualified flag, off by default
 * (BaseChartView).
 */
fun isBubbleChart(context: Context): Boolean = context.resources.getBoolean(R.bool.is_bubble_chart)
