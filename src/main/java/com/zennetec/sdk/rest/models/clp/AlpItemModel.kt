/*
 * Models one item of an applet launcher section and moves it between screens as a Parcelable. It
 * is built either from a list template item, copying the id, view, action, cells and styles, or
 * from a Parcel. writeToParcel and the Parcel constructor must keep the same field order: id, view
 * id, wrapped action, then the two offline flags. Equality and the hash use those same five
 * fields.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import app.accessibility4.Identifiable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName as c_2

/**
 * An item of an applet launcher section: the record it shows, the view that draws it and the
 * action it runs when tapped.
 */
open class AlpItemModel() : SGVDecorationItem(), Identifiable, Parcelable {

    @c_2("Id")
    private var _id: String? = null

    /** Items are diffed and bound by their id ("" when the item has none). */
    override val id: String get() = _id ?: ""

    @c_2("ViewId")
    var viewId: String? = null

    @c_2("Action")
    var actionModel: ActionModel? = null

    @c_2("ModifiedOffline")
    var isModifiedOffline: Boolean = false

    @c_2("ZombifiedOffline")
    var isZombifiedOffline: Boolean = false

    /**
     * cells and overrideStyles are set here from the template item, but writeToParcel does not
     * write them, so they are lost on a Parcel round trip.
     */
    constructor(item: ListTemplateItem) : this() {
        _id = item.id
        viewId = item.viewId
        actionModel = item.actionModel
        cells = item.cells
        overrideStyles = item.overrideStyles
    }

    constructor(parcel: Parcel) : this() {
        _id = parcel.readString()
        viewId = parcel.readString()
        // The action goes through the parceler library: it is wrapped with Parcels.wrap on write
        // and unwrapped with Parcels.unwrap here.
        actionModel = Parcels.unwrap(parcel.readParcelable(ActionModel::class.java.classLoader))
        // The flags travel as ints: 1 means true and any other value reads as false.
        isModifiedOffline = parcel.readInt() == 1
        isZombifiedOffline = parcel.readInt() == 1
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(viewId)
        parcel.writeParcelable(Parcels.wrap(ActionModel::class.java, actionModel), flags)
        parcel.writeInt(if (isModifiedOffline) 1 else 0)
        parcel.writeInt(if (isZombifiedOffline) 1 else 0)
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain item with
     * the same fields. Cells and styles play no part in equality.
     */
    override fun equals(other: Any?): Boolean =
        other is AlpItemModel && other.javaClass == javaClass && other.id == id && other.viewId == viewId &&
            other.actionModel == actionModel && other.isModifiedOffline == isModifiedOffline &&
            other.isZombifiedOffline == isZombifiedOffline

    /**
     * Hashes the same five values that equals compares, so equal items always hash alike.
     */
    override fun hashCode(): Int = listOf(id, viewId, actionModel, isModifiedOffline, isZombifiedOffline).hashCode()

    companion object CREATOR : Parcelable.Creator<AlpItemModel> {
        override fun createFromParcel(parcel: Parcel) = AlpItemModel(parcel)

        override fun newArray(size: Int): Array<AlpItemModel?> = arrayOfNulls(size)
    }
}
