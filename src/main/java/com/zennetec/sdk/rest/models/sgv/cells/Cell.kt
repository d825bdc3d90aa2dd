package com.zennetec.sdk.rest.models.sgv.cells

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import app.accessibility4.Identifiable
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName as c_2

/**
 * A cell of a cells template. Subclasses add the content of each cell type.
 */
open class Cell() : Parcelable, Identifiable {

    @c_2("Id")
    override var id: String = ""

    @c_2("Type")
    var type: CellType? = null

    @c_2("Title")
    var title: String? = null

    @c_2("Style")
    var style: Style? = null

    @c_2("Typography")
    var typography: String? = null

    @c_2("Action")
    var action: ActionModel? = null

    @c_2("ModifiedOffline")
    var isModifiedOffline: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        type = parcel.readString()?.let { CellType.valueOf(it) }
        title = parcel.readString()
        style = parcel.readString()?.let { Style(it) }
        typography = parcel.readString()
        action = Parcels.unwrap(parcel.readParcelable(ActionModel::class.java.classLoader))
        isModifiedOffline = parcel.readInt() == 1
    }

    /**
     * True when the cell carries an action that is not empty.
     */
    fun hasValidAction(): Boolean = action?.isEmpty == false

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type?.name)
        parcel.writeString(title)
        parcel.writeString(style?.fontColor)
        parcel.writeString(typography)
        parcel.writeParcelable(Parcels.wrap(ActionModel::class.java, action), flags)
        parcel.writeInt(if (isModifiedOffline) 1 else 0)
    }

    /**
     * The style the instance gives the cell's text.
     */
    class Style(
        @c_2("FontColor")
        val fontColor: String? = null,
    )

    /**
     * A list is written as its size (-1 for null) followed by each cell as a Parcelable, so each
     * element keeps its concrete class.
     */
    object CellsListConverter {
        fun readFromParcel(parcel: Parcel): List<Cell>? {
            val size = parcel.readInt()
            if (size < 0) return null
            return (0 until size).mapNotNull { parcel.readParcelable<Cell>(Cell::class.java.classLoader) }
        }

        fun writeToParcel(value: List<Cell>?, parcel: Parcel) {
            if (value == null) {
                parcel.writeInt(-1)
                return
            }
            parcel.writeInt(value.size)
            value.forEach { parcel.writeParcelable(it, 0) }
        }
    }

    companion object CREATOR : Parcelable.Creator<Cell> {
        override fun createFromParcel(parcel: Parcel) = Cell(parcel)

        override fun newArray(size: Int): Array<Cell?> = arrayOfNulls(size)
    }
}
