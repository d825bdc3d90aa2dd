/*
 * Models a navigation entry that Gson reads from JSON through the c_2 alias of SerializedName, and
 * carries it between Android components as a hand-written Parcelable. The parcel constructor reads
 * the fields in the same order that writeToParcel writes them. ActionModel goes through Parceler:
 * it is wrapped on write and unwrapped on read. Equality and hashing both cover the same seven
 * fields.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import app.accessibility4.Identifiable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.general.UrlModel
import kotlinx.parcelize.Parcelize
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName as c_2

/**
 * An entry of a navigation section of an applet launcher: its title, its feed count, its icon or
 * image, its background colour and the action it runs when tapped.
 */
open class AlpNavigationModel() : Parcelable, Identifiable {

    @c_2("Id")
    var navigationId: String? = null

    @c_2("Title")
    var title: String? = null

    @c_2("Count")
    var count: String? = null

    @c_2("Icon")
    var iconModel: IconModel? = null

    @c_2("Image")
    var imageUrl: UrlModel? = null

    @c_2("Style")
    var style: Style? = null

    @c_2("Action")
    var actionModel: ActionModel? = null

    /**
     * Gives Identifiable a non-null id: an entry without an "Id" gets "", so all such entries
     * share one id.
     */
    override val id: String
        get() = navigationId ?: ""

    /** The colours an entry is drawn in. */
    @Parcelize
    data class Style(
        @c_2("BackgroundColor")
        val backgroundColor: String? = null,
    ) : Parcelable

    /**
     * Reads in exactly the order that writeToParcel writes; reordering either side shifts every
     * later value onto the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        navigationId = parcel.readString()
        title = parcel.readString()
        count = parcel.readString()
        iconModel = parcel.readParcelable(IconModel::class.java.classLoader)
        imageUrl = parcel.readParcelable(UrlModel::class.java.classLoader)
        style = parcel.readParcelable(Style::class.java.classLoader)
        actionModel = Parcels.unwrap(parcel.readParcelable(ActionModel::class.java.classLoader))
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(navigationId)
        parcel.writeString(title)
        parcel.writeString(count)
        parcel.writeParcelable(iconModel, flags)
        parcel.writeParcelable(imageUrl, flags)
        parcel.writeParcelable(style, flags)
        // ActionModel is not written directly: Parcels.wrap turns it into a Parcelable, which the
        // parcel constructor unwraps with Parcels.unwrap.
        parcel.writeParcelable(Parcels.wrap(ActionModel::class.java, actionModel), flags)
    }

    /**
     * The javaClass check makes a subclass instance unequal to a plain entry even when every field
     * matches.
     */
    override fun equals(other: Any?): Boolean =
        other is AlpNavigationModel && other.javaClass == javaClass && other.navigationId == navigationId &&
            other.title == title && other.count == count && other.iconModel == iconModel &&
            other.imageUrl == imageUrl && other.style == style && other.actionModel == actionModel

    /**
     * Hashes the seven fields that equals compares, so equal entries get equal hashes.
     */
    override fun hashCode(): Int = listOf(navigationId, title, count, iconModel, imageUrl, style, actionModel).hashCode()

    companion object CREATOR : Parcelable.Creator<AlpNavigationModel> {
        override fun createFromParcel(parcel: Parcel) = AlpNavigationModel(parcel)

        override fun newArray(size: Int): Array<AlpNavigationModel?> = arrayOfNulls(size)
    }
}
