package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as Alias

/**
 * A chart of a launcher section as the section lists it: the chart report or visualization it
 * shows, its title and where a tap on it leads.
 */
@Parcelize
data class ChartMetadata(
    @Alias("ChartReportId")
    val chartReportId: String? = null,
    @Alias("VisualizationId")
    val visualizationId: String? = null,
    @Alias("Title")
    val title: String? = null,
    @Alias("Redirection")
    val redirection: Redirection? = null,
) : Parcelable {
    /** The id the chart's data is fetched by: the visualization's for a visualization, else the report's. */
    val relevantIdPerApiType: String
        get() = visualizationId ?: chartReportId ?: ""
}
