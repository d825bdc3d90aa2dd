package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import com.zennetec.mobilesky.ui.params.ParamValueFactory
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ButtonContext
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement
import com.zennetec.sdk.rest.models.general.signature.Sign
import kotlinx.parcelize.IgnoredOnParcel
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

    /** The values the redirection sets on the destination's parameters, by field id (not parcelled). */
    @IgnoredOnParcel
    @c_2("Params")
    var serverParams: List<ServerParamValue<*>>? = null

    /** The statement to acknowledge before the write-back is submitted (not parcelled). */
    @IgnoredOnParcel
    @c_2("Acknowledgement")
    var acknowledgement: Acknowledgement? = null

    /** What the user signs with before the write-back is submitted (not parcelled). */
    @IgnoredOnParcel
    @c_2("Sign")
    var sign: Sign? = null

    /** The document opened after the write-back, whose parameters are sent with it. */
    @IgnoredOnParcel
    @c_2("AutoRedirectDestinationId")
    var autoRedirectDestinationId: String? = null

    @IgnoredOnParcel
    @c_2("FieldPropertyOverrides")
    private var overrides: Map<String, FieldPropertyOverrides>? = null

    /** The encryption overrides by parameter id; empty when there are none. */
    val fieldPropertyOverrides: Map<String, FieldPropertyOverrides>
        get() = overrides ?: emptyMap()

    /** The redirection's values for the document's parameter fields. */
    fun getParams(metadata: DocumentMetadata?): List<ParamValue<*>> = getParams(metadata?.paramFields)

    /** The redirection's values for the action's parameter fields. */
    fun getParams(metadata: ActionMetadataModel?): List<ParamValue<*>> = getParams(metadata?.paramFields)

    /**
     * One value of the field's kind for each field the redirection sets a value for, in the
     * fields' order; a field without one takes [param] when that is the field's (a chart tap's value).
     */
    @Suppress("UNCHECKED_CAST")
    private fun getParams(fields: List<ParamFieldModel>?): List<ParamValue<*>> =
        fields.orEmpty().mapNotNull { field ->
            val server = serverParams?.firstOrNull { it.id != null && it.id == field.id }
                ?: return@mapNotNull param?.takeIf { it.getId() == field.id }
            (ParamValueFactory.create(null, field) as ParamValue<Any?>).apply { setValue(server.getValue<Any?>()) }
        }

    val destinationDocumentId: String?
        get() = destination?.documentId

    val destinationAlpId: String?
        get() = destination?.alpId

    /**
     * "" when no button context is set.
     */
    fun getUILocation(): String = buttonContext?.uiLocation ?: ""
}
