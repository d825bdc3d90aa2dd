package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.ReportType

/**
 * A section of report charts.
 */
open class AlpChartSectionModel : BaseAlpChartSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpChartSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpChartSectionModel = AlpChartSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpChartSectionModel?> = arrayOfNulls(size)
    }

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`)

    /**
     * The section's charts with their reports, set once they are loaded; not parceled, so a
     * restored instance reports isLoading() as true.
     */
    var chartItems: List<ChartItem>? = null

    /** The ids of the section's charts. */
    val chartIds: List<String>
        get() = _chartIds ?: ArrayList()

    /** The section's chart type; Report when the section names none. */
    val chartSectionType: ChartSectionType
        get() = _chartSectionType ?: ChartSectionType.Report

    /** The report type of the section's first chart; Unknown before the charts are loaded. */
    val chartReportType: ReportType
        get() = chartItems?.firstOrNull()?.chartReportModel?.type ?: ReportType.Unknown

    /** Null means not yet loaded. An empty list counts as loaded. */
    override fun isLoading() = chartItems == null

    override fun clone(): AlpSectionModel = AlpChartSectionModel().also { it.copyFrom(this) }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpChartSectionModel) {
            chartItems = source.chartItems
        }
    }

    override fun equals(other: Any?): Boolean =
        super.equals(other) && chartItems == (other as AlpChartSectionModel).chartItems

    override fun hashCode(): Int = 31 * super.hashCode() + (chartItems?.hashCode() ?: 0)
}
