package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ButtonContext
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Where an action leads: a document, an applet launcher (ALP) or another action, with the
 * optional confirmation shown before it is followed.
 */
@Parcelize
data class Redirection(
    @c_2("Type")
    val type: RedirectionType? = null,
    @c_2("Title")
    val title: String? = null,
    @c_2("Destination")
    val destination: Destination? = null,
    @c_2("ConfirmationText")
    val conformationText: String? = null,
    @c_2("ConfirmLabel")
    val confirmLabel: String? = null,
    @c_2("CancelLabel")
    val cancelLabel: String? = null,
    @c_2("RequestContext")
    val requestContext: String? = null,
    /** "required" or "required-single-use" when the action asks the user to sign in again (ReauthHelper). */
    @c_2("Reauthenticate")
    val reauthenticate: String? = null,
    @c_2("CacheKey")
    val cacheKey: String? = null,
    @c_2("Direct")
    val isDirect: Boolean = false,
    @c_2("RedirectedDocumentId")
    var redirectedDocumentId: String? = null,
    var buttonContext: ButtonContext? = null,
    /** The value a chart tap passes to the document it opens (the tapped entry's list URL). */
    var param: StringParamValue? = null,
) : Parcelable {

    enum class RedirectionType {
        @c_2("ToDocument")
        TO_DOCUMENT,

        @c_2("ToALP")
        TO_ALP,

        @c_2("ToAction")
        TO_ACTION,
    }

    /**
     * The target of a redirection; which id is set depends on the redirection type.
     */
    @Parcelize
    data class Destination(
        @c_2("DocumentId")
        val documentId: String? = null,
        @c_2("AlpId")
        val alpId: String? = null,
        @c_2("ActionId")
        val actionId: String? = null,
    ) : Parcelable

    val destinationDocumentId: String?
        get() = destination?.documentId

    val destinationAlpId: String?
        get() = destination?.alpId

    /** The params the redirection passes to [metadata]'s document: its param, when the document takes that field. */
    fun getParams(metadata: DocumentMetadata): List<ParamValue<*>> =
        listOfNotNull(param?.takeIf { p -> metadata.paramFields.orEmpty().any { it.id == p.getId() } })

    /**
     * "" when no button context is set.
     */
    fun getUILocation(): String = buttonContext?.uiLocation ?: ""
}
