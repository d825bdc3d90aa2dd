package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.google.gson.annotations.JsonAdapter
import com.zennetec.sdk.rest.deserializers.TemplateModelDeserializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.google.gson.annotations.SerializedName as c_2

/**
 * A document (screen) as the instance sends it: its id, its content (the template) and its name.
 */
@Parcelize
data class FullDocumentNetworkModel(
    @c_2("Id")
    val id: String? = null,
    @c_2("Content")
    val content: Content? = null,
    @c_2("Name")
    val name: String? = null,
) : Parcelable {

    /** The content's template (null without content). */
    val template: BaseTemplateModel? get() = content?.template

    /** The item of the record in the screen's group (item stream segment), if the screen has it as a cell. */
    fun getItemFromScreen(itemStreamSegmentId: String, recordId: String): CellsItem? =
        (content?.template as? SGVTemplateModel<*, *>)?.findGroup(itemStreamSegmentId)
            ?.items?.firstOrNull { it.id == recordId } as? CellsItem

    /**
     * The template is parcelled as a value, so only Parcelable templates survive a parcel.
     */
    @Parcelize
    data class Content(
        // Read by its "Type" as the template's class (a form, a list ...), as embedded templates are.
        @c_2("Template")
        @JsonAdapter(TemplateModelDeserializer::class)
        val template: @RawValue BaseTemplateModel? = null,
    ) : Parcelable
}
