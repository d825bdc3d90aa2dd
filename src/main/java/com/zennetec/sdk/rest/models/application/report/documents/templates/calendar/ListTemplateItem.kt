package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel
import com.zennetec.sdk.rest.models.general.Location
import com.google.gson.annotations.SerializedName as c_2

/**
 * An item of a list, map or calendar template: what a tap on it does and, for master-detail
 * screens, the document embedded in it.
 */
open class ListTemplateItem : SGVItem() {

    @c_2("Action")
    var actionModel: ActionModel? = null

    @c_2("EmbeddedDocument")
    var embeddedFullDocumentNetworkModel: FullDocumentNetworkModel? = null

    /** Where a map template places the item; MapViewModel gives items without one an empty location. */
    @c_2("Location")
    var location: Location? = null

    /** Whether a map template selects this item first; MapViewModel marks the first item when none is. */
    @c_2("IsDefault")
    var isDefault: Boolean = false

    /**
     * The form screen, titled [title], that shows the templates the item embeds, with the metadata of
     * their documents; null when the item embeds none.
     */
    fun getEmbeddedFormScreen(title: String?, documentMetadata: List<DocumentMetadata>?): FormScreenTemplateModel? {
        if (embeddedTemplates.isEmpty()) return null
        return FormScreenTemplateModel().also {
            it.title = title
            it.embeddedTemplates = embeddedTemplates
            it.embeddedTemplatesDocumentMetadata = documentMetadata
        }
    }
}
