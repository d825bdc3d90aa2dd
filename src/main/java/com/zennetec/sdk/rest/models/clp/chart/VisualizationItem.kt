package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcelable
import com.zennetec.sdk.rest.models.visualization.Visualization
import kotlinx.parcelize.Parcelize

/** A visualization of a launcher section together with its chart metadata, title and metric label. */
@Parcelize
data class VisualizationItem(
    val chartMetadata: ChartMetadata,
    val visualization: Visualization,
    val headerTitle: String?,
    val metricLabel: String,
) : Parcelable
