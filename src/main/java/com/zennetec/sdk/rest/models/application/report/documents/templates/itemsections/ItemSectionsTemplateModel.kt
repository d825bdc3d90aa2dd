/*
 * Holds a template body of item sections together with its raw JSON context and its footer, and
 * decides whether the template counts as empty. Parceling writes the body behind a 0/1 flag, then
 * the context and the footer through their converters. createFromParcel reads these back in the
 * same order. The section helpers turn a missing body into an empty list.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.Footer
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel

import com.google.gson.annotations.SerializedName as c_2

import parcel.FooterParcelConverter
import parcel.JsonElementParcelConverter

data class ItemSectionsTemplateModel(
    @c_2("Body")
    val body: ItemSectionBodyModel?,
    @c_2("Context")
    val documentContext: JsonElement?,
    @c_2("Footer")
    val footer: Footer?
) : BaseTemplateModel(), Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemSectionsTemplateModel> {
        override fun createFromParcel(parcel: Parcel) = ItemSectionsTemplateModel(
            body = if (parcel.readInt() == 0) null else ItemSectionBodyModel.CREATOR.createFromParcel(parcel),
            documentContext = JsonElementParcelConverter.create(parcel),
            footer = FooterParcelConverter.create(parcel)
        )

        override fun newArray(size: Int): Array<ItemSectionsTemplateModel?> = arrayOfNulls(size)
    }

    /**
     * A missing body counts as empty. A body whose sections are null does not, because the body's
     * own isEmpty returns false in that case: body = null gives true, but a body with null
     * sections gives false.
     */
    override fun isEmpty(): Boolean = (body?.isEmpty() ?: true)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (body == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The body writes only its own fields after this flag, matching createFromParcel,
            // which reads the flag before it calls the body's creator.
            body.writeToParcel(out, flags)
        }
        JsonElementParcelConverter.writeToParcel(documentContext, out, flags)
        FooterParcelConverter.writeToParcel(footer, out, flags)
    }

    fun getSections() : List<AlpItemSectionModel> {
        return this.body?.getSections() ?: emptyList()
    }

    /**
     * True when at least one section has a non-empty items list. With no sections, or no body, the
     * result is false.
     */
    fun areSectionsContainItems() = getSections().any {
        it.items.isNotEmpty()
    }
}
