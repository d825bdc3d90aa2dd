package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcelable
import app.accessibility4.Identifiable
import kotlinx.parcelize.Parcelize

/** A chart of a launcher section together with its report. */
@Parcelize
data class ChartItem(
    val chartMetadata: ChartMetadata,
    val chartReportModel: ChartReportModel,
) : Parcelable, Identifiable {
    val title: String?
        get() = chartMetadata.title

    override val id: String
        get() = chartMetadata.relevantIdPerApiType
}
