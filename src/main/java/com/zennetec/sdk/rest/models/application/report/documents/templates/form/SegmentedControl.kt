/*
 * Holds a segmented control's size settings and item list as parsed from JSON, and turns the
 * Height and MinimumWidth size names into fixed dp values. Either size may be null after parsing.
 * The private getters substitute MEDIUM before the dp lookups, so callers always get a number.
 * Parceling writes height, width and then the item list, and the Parcel constructor must read them
 * back in that same order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.sgv.ItemView

import app.accessibility4.writeEnum

import com.google.gson.annotations.SerializedName as c_2

class SegmentedControl() : Parcelable {

    @c_2("Height")
    private var segmentHeight: SegmentSize? = null

    @c_2("MinimumWidth")
    private var minimalWidth: SegmentSize? = null

    @c_2("SegmentItemViews")
    private var segmentItemViews: MutableList<SegmentItemView>? = mutableListOf()

    /**
     * An unset Height falls back to MEDIUM, so getSegmentHeightInDP returns 96 when the JSON omits
     * it.
     */
    private fun getSegmentHeight() = segmentHeight ?: SegmentSize.MEDIUM
    private fun getSegmentMinimumWidth() = minimalWidth ?: SegmentSize.MEDIUM

    /**
     * Returns the backing list itself when it is present, which lets the Parcel constructor fill
     * that list in place.
     */
    fun getSegmentItemViews(): List<SegmentItemView> = segmentItemViews ?: ArrayList()

    fun getSegmentHeightInDP(): Int {
        return when (getSegmentHeight()) {
            SegmentSize.SMALL -> 64
            SegmentSize.MEDIUM -> 96
            SegmentSize.LARGE -> 172
        }
    }

    fun getSegmentMinimumWidthInDP(): Int {
        return when (getSegmentMinimumWidth()) {
            SegmentSize.SMALL -> 50
            SegmentSize.MEDIUM -> 75
            SegmentSize.LARGE -> 135
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals a
        // SegmentedControl.
        if (null == other || SegmentedControl::class.java != other.javaClass) return false
        val that = other as SegmentedControl
        // Compares the stored fields, not the defaulted ones, so a null Height and an explicit
        // MEDIUM count as different even though both give 96 dp.
        return this.segmentHeight == that.segmentHeight &&
                this.minimalWidth == that.minimalWidth &&
                this.segmentItemViews == that.segmentItemViews
    }

    override fun hashCode(): Int {
        var result = 0
        // Kotlin's hashCode on a null value gives 0, so unset sizes and a null list still hash
        // without failing.
        result = 31 * result + segmentHeight.hashCode()
        result = 31 * result + minimalWidth.hashCode()
        result = 31 * result + segmentItemViews.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeEnum(segmentHeight)
        dest.writeEnum(minimalWidth)
        dest.writeList(segmentItemViews)
    }

    constructor(source: Parcel) : this() {
        // Sizes are read back by enum name; missing or unknown names fall back to MEDIUM
        val heightName = source.readString()
        segmentHeight = heightName?.let { name ->
            SegmentSize::class.java.enumConstants?.firstOrNull { it.name == name }
        } ?: SegmentSize.MEDIUM
        val widthName = source.readString()
        minimalWidth = widthName?.let { name ->
            SegmentSize::class.java.enumConstants?.firstOrNull { it.name == name }
        } ?: SegmentSize.MEDIUM
        // The primary constructor has already set segmentItemViews to an empty mutable list, so
        // readList appends the parceled items straight into the field.
        source.readList(
            getSegmentItemViews(),
            ItemView::class.java.classLoader,
        )
    }

    companion object CREATOR : Parcelable.Creator<SegmentedControl>
    {
        override fun newArray(size: Int): Array<SegmentedControl?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel) = SegmentedControl(parcel)
    }
}
