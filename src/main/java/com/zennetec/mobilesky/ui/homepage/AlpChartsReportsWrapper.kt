/*
 * Wraps a map of ChartItem values keyed by chart id so it can be passed through a Parcel.
 * writeToParcel writes the whole map, and the Parcel constructor, called by the nested creator,
 * reads it back. Equality and hash depend only on the map contents.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects

class AlpChartsReportsWrapper() : Parcelable {
    companion object {
        @JvmField
        val CREATOR = AlpChartsReportsWrapperCreator()
    }

    /**
     * Starts empty and is replaced as a whole by the Parcel constructor.
     */
    var chartItemsByChartId: MutableMap<String, ChartItem> =
        LinkedHashMap()

    constructor(parcel: Parcel) : this() {
        this.chartItemsByChartId = HashMap<String, ChartItem>()
        // The ChartItem class loader lets readMap rebuild the stored values.
        parcel.readMap(this.chartItemsByChartId, ChartItem::class.java.classLoader)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AlpChartsReportsWrapper
        return chartItemsByChartId == other.chartItemsByChartId
    }

    override fun hashCode(): Int {
        // Objects.hash wraps the single map, so equal maps give equal hashes, in line with equals.
        return Objects.hash(chartItemsByChartId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(chartItemsByChartId)
    }

    class AlpChartsReportsWrapperCreator : Parcelable.Creator<AlpChartsReportsWrapper> {

        override fun createFromParcel(parcel: Parcel): AlpChartsReportsWrapper {
            return AlpChartsReportsWrapper(parcel)
        }

        override fun newArray(size: Int): Array<AlpChartsReportsWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
