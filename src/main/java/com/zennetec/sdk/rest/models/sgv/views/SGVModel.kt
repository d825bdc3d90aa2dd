package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * A node of a server-generated view tree. Subclasses carry the attributes of each view type.
 */
open class SGVModel() : Parcelable {

    @c_2("Id")
    var id: String? = null

    @c_2("Type")
    var type: SGVType? = null

    @c_2("Margin")
    var margin: Margin? = null

    /** The id of the cell the view shows. */
    @c_2("CellId")
    var cellId: String? = null

    /** The id of the override style the view takes. */
    @c_2("StyleId")
    var styleId: String? = null

    /** Width and height in dp; 0 lets the view take its parent's. */
    @c_2("Width")
    var width: Int = 0

    @c_2("Height")
    var height: Int = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        type = parcel.readString()?.let { SGVType.valueOf(it) }
        margin = parcel.readParcelable(Margin::class.java.classLoader)
        cellId = parcel.readString()
        styleId = parcel.readString()
        width = parcel.readInt()
        height = parcel.readInt()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type?.name)
        parcel.writeParcelable(margin, flags)
        parcel.writeString(cellId)
        parcel.writeString(styleId)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun equals(other: Any?): Boolean =
        other is SGVModel && other.javaClass == javaClass && other.id == id && other.type == type && other.margin == margin

    override fun hashCode(): Int = listOf(id, type, margin).hashCode()

    /**
     * The space around a view, in dp; a missing side takes the view type's default.
     */
    @Parcelize
    data class Margin(
        @c_2("Left")
        val left: Int? = null,
        @c_2("Right")
        val right: Int? = null,
        @c_2("Top")
        val top: Int = 0,
        @c_2("Bottom")
        val bottom: Int = 0,
    ) : Parcelable

    /**
     * Writes a list as its size (-1 for null) followed by each model as a Parcelable, so each
     * element keeps its concrete class.
     */
    object SgvModelListConverter {
        fun readFromParcel(parcel: Parcel): List<SGVModel>? {
            val size = parcel.readInt()
            if (size < 0) return null
            return (0 until size).mapNotNull { parcel.readParcelable<SGVModel>(SGVModel::class.java.classLoader) }
        }

        fun writeToParcel(value: List<SGVModel>?, parcel: Parcel) {
            if (value == null) {
                parcel.writeInt(-1)
                return
            }
            parcel.writeInt(value.size)
            value.forEach { parcel.writeParcelable(it, 0) }
        }
    }

    companion object CREATOR : Parcelable.Creator<SGVModel> {
        override fun createFromParcel(parcel: Parcel) = SGVModel(parcel)

        override fun newArray(size: Int): Array<SGVModel?> = arrayOfNulls(size)
    }
}
