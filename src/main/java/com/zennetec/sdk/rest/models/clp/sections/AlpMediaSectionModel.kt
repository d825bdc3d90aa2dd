/*
 * Holds a media section's headline, description, action button and medium on top of the shared
 * section fields. Parcelling writes and reads these four in a fixed order after the parent's data.
 * The button travels wrapped by Parceler, while the medium is parcelled directly. equals and
 * hashCode extend the parent's with the same four fields, and clone goes through copyFrom.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.MediaModel
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName as Alias

/**
 * A section showing a medium, with an optional headline, description and button.
 */
open class AlpMediaSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpMediaSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpMediaSectionModel = AlpMediaSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpMediaSectionModel?> = arrayOfNulls(size)
    }

    @Alias("HeadLine")
    var headLine: String? = null

    @Alias("Description")
    var description: String? = null

    @Alias("Button")
    var button: ActionButtonModel? = null

    @Alias("Media")
    var media: MediaModel? = null

    constructor() : super()

    /**
     * The read order must match writeToParcel exactly: headline, description, button, medium. A
     * change to one side without the other shifts every later value.
     */
    constructor(`in`: Parcel) : super(`in`) {
        headLine = `in`.readString()
        description = `in`.readString()
        // The button was written as a Parceler wrapper, so it is unwrapped here rather than used
        // as the parcelable itself.
        button = Parcels.unwrap(`in`.readParcelable(ActionButtonModel::class.java.classLoader))
        media = `in`.readParcelable(MediaModel::class.java.classLoader)
    }

    /** True when nothing shows beside the medium: no headline, no description, no shown button. */
    fun isAdditionalDataHidden(): Boolean =
        headLine.isNullOrBlank() && description.isNullOrBlank() && (button == null || button!!.isHidden)

    override fun clone(): AlpSectionModel = AlpMediaSectionModel().also { it.copyFrom(this) }

    /**
     * Fields are assigned by reference, so the clone and the source share the same button and
     * medium objects.
     */
    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpMediaSectionModel) {
            headLine = source.headLine
            description = source.description
            button = source.button
            media = source.media
        }
    }

    /**
     * The cast runs only after super.equals has returned true, because && stops at the first false
     * operand.
     */
    override fun equals(other: Any?): Boolean =
        super.equals(other) && headLine == (other as AlpMediaSectionModel).headLine &&
            description == other.description && button == other.button && media == other.media

    /**
     * Hashes the same four fields that equals compares, so sections that are equal also hash
     * alike.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + listOf(headLine, description, button, media).hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(headLine)
        parcel.writeString(description)
        parcel.writeParcelable(Parcels.wrap(ActionButtonModel::class.java, button), flags)
        parcel.writeParcelable(media, flags)
    }
}
