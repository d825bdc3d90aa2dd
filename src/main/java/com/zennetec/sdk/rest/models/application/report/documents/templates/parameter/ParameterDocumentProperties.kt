package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import parcel.RedirectionParcelConverter
import com.google.gson.annotations.SerializedName as Alias

/**
 * Properties of a parameter document.
 *
 * @property embeddedParameterDocument the embedded document model, if any.
 * @property parameterDocumentRedirection the redirection of the parameter document, if any.
 * @property isFromSubmit whether these properties come from a submit.
 */
@Parcelize
data class ParameterDocumentProperties(
    @Alias("EmbeddedParameterDocument")
    val embeddedParameterDocument: FullDocumentNetworkModel? = null,

    @Alias("ParameterDocumentRedirection")
    val parameterDocumentRedirection: @WriteWith<RedirectionParcelConverter> Redirection? = null,
    val isFromSubmit: Boolean = false,
) : Parcelable {


    /**
     * All inputs of the embedded parameter template, or an empty list
     * when there is no such template.
     */
    fun getAllInputs() : List<Input> =
        (embeddedParameterDocument?.content?.template as? ParameterTemplateModel)
            ?.allInputs
            .orEmpty()
}
