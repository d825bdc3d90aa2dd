package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * A node of a server-generated view tree. Subclasses carry the attributes of each view type.
 */
open class SGVModel() : Parcelable {

    @c_2("Id")
    var id: String? = null

    @c_2("Type")
    var type: String? = null

    @c_2("Margin")
    var margin: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        type = parcel.readString()
        margin = parcel.readString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(margin)
    }

    override fun equals(other: Any?): Boolean =
        other is SGVModel && other.javaClass == javaClass && other.id == id && other.type == type && other.margin == margin

    override fun hashCode(): Int = listOf(id, type, margin).hashCode()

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
