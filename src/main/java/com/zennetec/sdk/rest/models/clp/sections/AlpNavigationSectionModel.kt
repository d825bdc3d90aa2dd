/*
 * Holds a navigation section's entries and drawing options on top of the shared section fields.
 * Display type and orientation are kept as nullable backing fields that public getters turn into
 * defaults (BASIC, VERTICAL). Parcelling writes the entries, both enums and two booleans after the
 * parent's data, and the parcel constructor reads them back in that order. copyFrom copies the
 * entry list into a new list. equals and hashCode compare the raw backing fields, not the
 * defaulted getters.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import app.accessibility4.readBoolean as readBooleanCompat
import app.accessibility4.writeBoolean as writeBooleanCompat
import app.accessibility4.writeEnum
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.google.gson.annotations.SerializedName as Alias

/**
 * A section of navigation entries (icons or tiles): its entries, how they are drawn (display type,
 * orientation, tiles) and whether their feed counts are shown.
 */
open class AlpNavigationSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpNavigationSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpNavigationSectionModel = AlpNavigationSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpNavigationSectionModel?> = arrayOfNulls(size)
    }

    @Alias("Navigations")
    var navigations: MutableList<AlpNavigationModel> = mutableListOf()

    @Alias("DisplayType")
    private var _displayType: DisplayType? = null

    @Alias("Orientation")
    private var _orientation: SectionOrientation? = null

    @Alias("Tiles")
    var isTiles: Boolean = false

    @Alias("DisplayFeedCount")
    var isDisplayFeedCount: Boolean = false

    /** How the entries are drawn; BASIC when the section names no type. */
    val displayType: DisplayType
        get() = _displayType ?: DisplayType.BASIC

    /** The entries' layout; VERTICAL when the section names none. */
    val orientation: SectionOrientation
        get() = _orientation ?: SectionOrientation.VERTICAL

    constructor() : super()

    /**
     * Must read in the same order writeToParcel writes: entries, display type, orientation, tiles
     * flag, feed count flag.
     */
    constructor(`in`: Parcel) : super(`in`) {
        navigations = `in`.createTypedArrayList(AlpNavigationModel.CREATOR) ?: mutableListOf()
        // The enum comes back as a string matched against constant names. A null or unmatched name
        // leaves the field null, so displayType then reports BASIC.
        _displayType = `in`.readString()?.let { name -> DisplayType.values().firstOrNull { it.name == name } }
        _orientation = `in`.readString()?.let { name -> SectionOrientation.values().firstOrNull { it.name == name } }
        isTiles = `in`.readBooleanCompat()
        isDisplayFeedCount = `in`.readBooleanCompat()
    }

    override fun isEmpty(): Boolean = navigations.isEmpty()

    override fun clone(): AlpSectionModel = AlpNavigationSectionModel().also { it.copyFrom(this) }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpNavigationSectionModel) {
            // The new list means adding or removing entries in one section does not change the
            // other's list, although the entry objects are shared.
            navigations = source.navigations.toMutableList()
            _displayType = source._displayType
            _orientation = source._orientation
            isTiles = source.isTiles
            isDisplayFeedCount = source.isDisplayFeedCount
        }
    }

    /**
     * The raw fields are compared, so a section with no display type is not equal to one that
     * names BASIC, even though both report BASIC through displayType.
     */
    override fun equals(other: Any?): Boolean =
        super.equals(other) && (other as AlpNavigationSectionModel).let {
            navigations == it.navigations && _displayType == it._displayType && _orientation == it._orientation &&
                isTiles == it.isTiles && isDisplayFeedCount == it.isDisplayFeedCount
        }

    /**
     * Uses the same five values as equals, keeping equal sections on equal hashes.
     */
    override fun hashCode(): Int =
        31 * super.hashCode() + listOf(navigations, _displayType, _orientation, isTiles, isDisplayFeedCount).hashCode()

    /**
     * Each write here pairs with a read in the parcel constructor, and the two orders must stay in
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(navigations)
        parcel.writeEnum(_displayType)
        parcel.writeEnum(_orientation)
        parcel.writeBooleanCompat(isTiles)
        parcel.writeBooleanCompat(isDisplayFeedCount)
    }
}
