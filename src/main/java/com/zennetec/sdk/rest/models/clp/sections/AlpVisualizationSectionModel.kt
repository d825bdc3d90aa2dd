/*
 * Models a visualization section by adding a card size and lazily loaded visualizations to the
 * chart-section fields of the base class. cardSize is parceled after the base fields, but
 * visualizations is never parceled, so an unparceled copy reports isLoading until the list is set
 * again. The ids and section-type getters fall back to an empty list and DataVisualizationChart.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName as Alias

/**
 * ALP visualization section information that is populated from a container record.
 */
class AlpVisualizationSectionModel : BaseAlpChartSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpVisualizationSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpVisualizationSectionModel =
            AlpVisualizationSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpVisualizationSectionModel?> = arrayOfNulls(size)
    }

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`) {
        // Must run after super(in) has consumed the base fields, mirroring writeToParcel, which
        // writes cardSize last.
        cardSize = Parcels.unwrap<CardSize>(`in`.readParcelable<Parcelable>(CardSize::class.java.classLoader))
    }

    /**
     * The list of visualizations to display.
     */
    var visualizations: List<Any?>? = null

    /**
     * The visualizations card size dimensions.
     */
    @Alias("CardSize")
    var cardSize: CardSize? = null

    /**
     * Gets the associated chartIds.
     */
    val visualizationIds: List<String>
        get() = _chartIds ?: ArrayList()

    /**
     * Gets the associated chart section type.
     */
    val visualizationSectionType: ChartSectionType
        get() = _chartSectionType ?: ChartSectionType.DataVisualizationChart

    /**
     * A null list means not yet loaded, while an empty list counts as loaded and so lets
     * shouldHide take effect.
     */
    override fun isLoading() = visualizations == null

    override fun clone(): AlpSectionModel {
        return AlpVisualizationSectionModel().also {
            it.copyFrom(this)
        }
    }

    /**
     * The extra fields are copied only when the source is also a visualization section.
     * Visualizations are shared by reference, whereas the base class copies chart ids into a new
     * list.
     */
    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpVisualizationSectionModel) {
            visualizations = source.visualizations
            cardSize = source.cardSize
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpVisualizationSectionModel

        if (visualizations != other.visualizations) return false
        if (cardSize != other.cardSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (visualizations?.hashCode() ?: 0)
        result = 31 * result + (cardSize?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns true only for an explicit DataVisualizationSingleScore type; a missing type reads as
     * DataVisualizationChart and gives false.
     */
    fun isSingleScoreSection(): Boolean {
        return visualizationSectionType == ChartSectionType.DataVisualizationSingleScore
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(Parcels.wrap(cardSize), flags)
    }
}
