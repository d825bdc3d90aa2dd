/*
 * Wraps a template body's list of item sections and parcels it by hand. It writes a 0/1 presence
 * flag, then the count, then each section as a Parcelable. createFromParcel reads back the same
 * sequence, so the two methods must change together.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel

import com.google.gson.annotations.SerializedName as c_2

data class ItemSectionBodyModel(
    @c_2("Sections")
    private val sections: List<AlpItemSectionModel>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemSectionBodyModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ItemSectionBodyModel {
            // A 0 flag means the sections were null when written, and no count or items follow it.
            val sections = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<AlpItemSectionModel?>(size)
                for (index in 0 until size) {
                    list.add(parcel.readParcelable(ItemSectionBodyModel::class.java.classLoader))
                }
                // The list is built with nullable elements and then cast to the non-null type that
                // the constructor expects.
                list as List<AlpItemSectionModel>
            }
            return ItemSectionBodyModel(
                sections = sections,
            )
        }

        override fun newArray(size: Int): Array<ItemSectionBodyModel?> {
            return arrayOfNulls(size)
        }
    }

    fun getSections(): List<AlpItemSectionModel>? = sections

    /**
     * Only a list that is present but empty counts as empty. For example, an empty list gives
     * true, while null sections give false.
     */
    fun isEmpty() = (sections?.isEmpty() ?: false)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val sections = this.sections
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                parcel.writeParcelable(section, flags)
            }
        }
    }
}
