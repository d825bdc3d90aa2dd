/*
 * Adds chart ids, a chart section type and an orientation to the section model for chart-based
 * sections. Parceling, copying, comparing and hashing each run the base class step first and then
 * append these three fields. The reading constructor and writeToParcel handle the fields in the
 * same order. A section with no chart ids counts as empty, which feeds shouldHide.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import app.accessibility4.readStringList
import app.accessibility4.writeEnum
import com.google.gson.annotations.SerializedName as Alias

/**
 * Base ALP Chart section information that is populated from a container record.
 */
public abstract class BaseAlpChartSectionModel : AlpSectionModel {
    /**
     * Orientation types
     */
    enum class Orientation(val displayValue: String) {
        @Alias("Horizontal")
        HORIZONTAL("Horizontal"),

        @Alias("Vertical")
        VERTICAL("Vertical");

        companion object {
            /**
             * getOrientation returns this when the orientation was absent from the source data.
             */
            val DEFAULT = Orientation.VERTICAL
        }
    }

    /**
     * ChartIds field for chart section.
     */
    @Alias("ChartIds")
    protected var _chartIds: List<String>? = null

    /**
     * ChartSectionType field for chart section.
     */
    @Alias("ChartSectionType")
    protected var _chartSectionType: ChartSectionType? = null

    /**
     * The orientation of charts in this section.
     *
     * @see Orientation
     */
    @Alias("Orientation")
    protected var _orientation: Orientation? = null

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`) {
        // Continues the parcel right after the base fields. The order of ids, then section type,
        // then orientation must match writeToParcel.
        _chartIds = `in`.readStringList()
        // Enums are written by name; an unknown name is read back as null
        val chartSectionTypeName = `in`.readString()
        _chartSectionType = chartSectionTypeName?.let { name ->
            ChartSectionType::class.java.enumConstants?.firstOrNull { it.name == name }
        }
        val orientationName = `in`.readString()
        _orientation = orientationName?.let { name ->
            Orientation::class.java.enumConstants?.firstOrNull { it.name == name }
        }
    }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is BaseAlpChartSectionModel) {
            // toList gives this copy a list instance separate from the source's.
            _chartIds = source._chartIds?.toList()
            _chartSectionType = source._chartSectionType
            _orientation = source._orientation
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as BaseAlpChartSectionModel

        if (_chartIds != other._chartIds) return false
        if (_chartSectionType != other._chartSectionType) return false
        return _orientation == other._orientation
    }

    fun getOrientation(): Orientation = _orientation ?: Orientation.DEFAULT

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (_chartIds?.hashCode() ?: 0)
        result = 31 * result + (_chartSectionType?.hashCode() ?: 0)
        result = 31 * result + (_orientation?.hashCode() ?: 0)

        return result
    }

    override fun isEmpty(): Boolean {
        // Null and an empty list both count as empty. For example, ids ["a"] give false, so
        // shouldHide keeps the section.
        return _chartIds?.isEmpty() ?: true
    }

    /**
     * The fields are appended after the base fields, so any subclass writing more data must call
     * this first, as the visualization section does.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeStringList(_chartIds)
        parcel.writeEnum(_chartSectionType)
        parcel.writeEnum(_orientation)
    }
}
