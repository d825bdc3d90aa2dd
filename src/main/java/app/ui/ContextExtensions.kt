package app.ui

import android.content.Context

/*
 * The size classes of DimensionUtils read from a context, as BaseChartFragment (with a Fragment's
 * nullable context) and LineChartConfigurer call them. False without a context, as DimensionUtils2.isTablet.
 */
fun Context?.isTablet(): Boolean = DimensionUtils2.isTablet(this)

fun Context?.isLandscape(): Boolean = this != null && DimensionUtils.isLandscape(this)
