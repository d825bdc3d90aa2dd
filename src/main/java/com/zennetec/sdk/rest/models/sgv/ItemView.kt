/*
 * Parcels a server-described view as its id and root model, and compares views by those two values
 * plus their exact class.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A server-described view: an id and the root of its SGV model tree.
 */
open class ItemView() : Parcelable {

    @c_2("Id")
    var id: String = ""

    @c_2("RootView")
    var rootView: SGVModel? = null

    /**
     * Reads the two values in the same order writeToParcel writes them; a null id string becomes
     * empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString().orEmpty()
        rootView = parcel.readParcelable(SGVModel::class.java.classLoader)
    }

    open fun isEmpty(): Boolean = rootView == null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(rootView, flags)
    }

    /**
     * Because the runtime classes must match, a subclass instance never equals a plain ItemView
     * with the same id and root.
     */
    override fun equals(other: Any?): Boolean =
        other is ItemView && other.javaClass == javaClass && other.id == id && other.rootView == rootView

    override fun hashCode(): Int = 31 * id.hashCode() + (rootView?.hashCode() ?: 0)

    companion object CREATOR : Parcelable.Creator<ItemView> {
        override fun createFromParcel(parcel: Parcel) = ItemView(parcel)

        override fun newArray(size: Int): Array<ItemView?> = arrayOfNulls(size)
    }
}
