package com.zennetec.sdk.rest.models.visualization

/** Where a visualization's colours come from: the theme's defaults, the chart's colours or a single colour. */
enum class ColorConfigType {
    DEFAULT,
    CHART_COLOR,
    SINGLE_COLOR,
}
